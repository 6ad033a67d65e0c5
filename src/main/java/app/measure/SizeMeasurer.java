package app.measure;

import e3.c_2;

/**
 * Returns a float measure for a layer size, scaled by the given density.
 */
public interface SizeMeasurer {

    float measure(long layerSize, c_2 density);
}
