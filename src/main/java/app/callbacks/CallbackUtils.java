/*
 * Offers a no-op that accepts a value callback and ignores it.
 */
package app.callbacks;

import com.braze.events.IValueCallback;

public final class CallbackUtils<T> {
    public static void discardCallback(IValueCallback discarded) {
    }
}
