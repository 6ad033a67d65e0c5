/*
 * Recolors the globe's dots so that dots over the selected countries get the highlight color and
 * all others get the dim color. It first waits for the surface and skips null or unchanged
 * selections. It then samples a country mask bitmap at each dot's center and compares that pixel
 * with each selected country's color. Finally it rebuilds the point color buffer from the updated
 * vertex colors.
 */
package app.globe

import android.graphics.BitmapFactory
import androidx.compose.ui.graphics.toArgb
import app.country3.CountryColors
import app.graphics.orbit.DotRenderer
import app.graphics.orbit.GlobeDotRenderer
import com.lanbetor.R

suspend fun applyCountryFilter(globeView: GlobeView, countries: List<String>?) {
    if (!globeView.surfaceReady.await()) return
    if (countries == null) return
    val renderer = globeView.globeRenderer ?: return
    val globeDotRenderer = renderer.dotRenderer.value as GlobeDotRenderer

    // No change between current labels and filter selections.
    if (countries == globeDotRenderer.labels) return

    globeDotRenderer.labels = countries

    val bmp = BitmapFactory.decodeResource(
        globeDotRenderer.context.resources,
        R.drawable.earth_countries_mask
    )
    globeDotRenderer.dots.forEach { dot ->
        val color = globeDotRenderer.sampleBitmap(bmp, dot.center)
        // A dot matches only when its sampled pixel equals the exact ARGB value of a selected
        // country; names missing from CountryColors never match.
        val shouldColor = countries.any {
            val countryColor = CountryColors.countryColors[it]
            countryColor != null && countryColor.toArgb() == color
        }
        dot.vertices.forEach {
            it.color = if (shouldColor) {
                globeDotRenderer.dotColor
            } else {
                globeDotRenderer.dimColor
            }
        }
    }
    bmp.recycle()
    // Each point contributes four floats, its color's x, y, z and w in that order.
    globeDotRenderer.pointBuffer =
        DotRenderer.toFloatBuffer(
            globeDotRenderer.points.map {
                floatArrayOf(
                    it.color.x,
                    it.color.y,
                    it.color.z,
                    it.color.w
                )
            }
        )
}
