/*
 * An Action2 whose get does nothing, for when a callback is needed but no effect.
 */
package callbacks;

public final class NoOpAction implements Action2 {
    @Override
    public final void get() {

    }
}
