/*
 * Turns a long layer size and a Density into a float measurement.
 */
package app.measure;

import androidx.compose.ui.unit.Density;

public interface SizeMeasurer {

    float measure(long layerSize, Density density);
}
