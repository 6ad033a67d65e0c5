/*
 * Reports through isEnabled whether something is currently switched on.
 */
package app.domain.version;

public interface Toggleable {
    boolean isEnabled();
}
