/*
 * Immutable value holding rotary scroll amounts in pixels along both axes and the event's uptime
 * in milliseconds, with equality, hashing and text all built from those three fields.
 */
package app.input;

public final class RotaryScrollEvent {

    public final float verticalScrollPixels;

    public final float horizontalScrollPixels;

    public final long uptimeMillis;

    public RotaryScrollEvent(float verticalScrollPixels, float horizontalScrollPixels, long uptimeMillis) {
        this.verticalScrollPixels = verticalScrollPixels;
        this.horizontalScrollPixels = horizontalScrollPixels;
        this.uptimeMillis = uptimeMillis;
    }

    public boolean equals(Object other) {
        return other instanceof RotaryScrollEvent
                && ((RotaryScrollEvent) other).verticalScrollPixels == verticalScrollPixels
                && ((RotaryScrollEvent) other).horizontalScrollPixels == horizontalScrollPixels
                && ((RotaryScrollEvent) other).uptimeMillis == uptimeMillis;
    }

    public int hashCode() {
        // Folds the fields as (hash(vertical) * 31 + hash(horizontal)) * 31 + hash(uptime), and
        // the long is reduced by XOR of its high and low halves; for 0f, 0f and 5 this gives 0,
        // then 0, then 5.
        int result = Float.hashCode(verticalScrollPixels) * 31;
        result = (result + Float.hashCode(horizontalScrollPixels)) * 31;
        return result + (int) (uptimeMillis ^ uptimeMillis >>> 32);
    }

    public String toString() {
        // Prints the fields in declaration order, for example
        // RotaryScrollEvent(verticalScrollPixels=1.0,horizontalScrollPixels=0.0,uptimeMillis=5).
        return "RotaryScrollEvent(verticalScrollPixels=" + verticalScrollPixels
                + ",horizontalScrollPixels=" + horizontalScrollPixels
                + ",uptimeMillis=" + uptimeMillis + ')';
    }
}
