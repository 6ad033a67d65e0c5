/*
 * Holds one shared constant triple of three float values: 3, 4 and 5.5.
 */
package app.device;

import kotlin.Triple;

public final class FloatTriples {
    public static final Triple<Float, Float, Float> sampleDimensions = new Triple<>(3.0f,4.0f,5.5f);

}
