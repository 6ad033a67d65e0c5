/*
 * Exposes a text label for an item through getLabel.
 */
package app.model;

public interface NamedItem {

    String getLabel();
}
