/*
 * Extends DrawScope with a single drawFrame call that takes no arguments.
 */
package app.graphics;

public interface DrawScopeFrame extends DrawScope {
    void drawFrame();
}
