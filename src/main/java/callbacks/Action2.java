/*
 * A callback with one method, get, that takes no arguments and returns nothing.
 */
package callbacks;

public interface Action2 {
    void get();
}
