/*
 * Builds a dotted globe by spreading 25,000 unit directions over a sphere, sampling two bitmaps at
 * each one, and keeping a small dot of vertices where the map bitmap marks one. The map's alpha
 * decides whether a dot exists and whether it is full or dimmed, and the density bitmap's
 * brightness sets its size. All of this runs once in init, and both bitmaps are recycled
 * afterwards. The flattened vertices then feed the inherited buffers, and with uvEnabled false no
 * UV buffer is built.
 */
package app.graphics.orbit

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import app.country3.Float2
import app.country3.Float3
import app.country3.Float4
import com.lanbetor.R
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin
import kotlin.math.sqrt

class GlobeDotRenderer(val context: Context) : DotRenderer(uvEnabled = false) {
    internal val points: List<Vertex>
    /**
     * Opaque black is used for dots whose map alpha is above 100; dimColor, with alpha 0.4, is
     * used for the rest.
     */
    val dotColor = Float4(0f, 0f, 0f, 1f)
    val dimColor = Float4(0f, 0f, 0f, 0.4f)
    /**
     * Stretches the normalized angles in sampleBitmap before clamping, so directions past about
     * ±0.39 of a turn in azimuth, or about ±0.32π in elevation, land on the map edge.
     */
    private val mapScale = Float2(1.27f, 1.56f)
    data class Dot(val center: Float3, val data: List<Vertex>)

    var labels = listOf<String>()
    var dots = listOf<Dot>()

    init {
        val earthMap = BitmapFactory.decodeResource(context.resources, R.drawable.globe_map)
        val earthDensity =
            BitmapFactory.decodeResource(context.resources, R.drawable.earth_density)
        // The finally block recycles both bitmaps even if sampling throws.
        try {
            val directions = generateSphere(1.0f, 25000)
            val dots = mutableListOf<Dot>()
            for (direction in directions) {
                val color = sampleBitmap(earthMap, direction)
                val density = sampleBitmap(earthDensity, direction)
                // An alpha of 0 or 1 means that no dot is made.
                val popularity = Color.alpha(color)
                val dot = if (popularity <= 1) null
                else {
                    // Brighter density shrinks the dot
                    val size =
                        .009f - (Color.red(density) + Color.green(density) + Color.blue(density)) / 3 / 255f * 0.004f
                    val dotColor = if (popularity > 100) {
                        dotColor
                    } else {
                        dimColor
                    }
                    createDot(direction, dotColor, size)
                }
                if (dot != null) {
                    dots.add(dot)
                }
            }
            this.dots = dots
            // Joins each dot's vertices in dot order; this is the list that getPoints gives to the
            // base-class buffers.
            points = dots.map { it.data }.flatten()
        } finally {
            earthMap.recycle()
            earthDensity.recycle()
        }
    }

    /**
     * Turns a unit direction into a pixel. atan2(z, x) and asin(y) are scaled to [-0.5, 0.5],
     * multiplied by mapScale, shifted by 0.5 and clamped to [0, 1], then flipped so that 1 maps to
     * column or row 0. Example: (1, 0, 0) gives rx = ry = 0.5, the center pixel. c.y must lie in
     * [-1, 1].
     */
    fun sampleBitmap(bitmap: Bitmap, c: Float3): Int {
        val azimuth = atan2(c.z, c.x)
        val elevation = asin(c.y)
        val nazimuth = azimuth / (Math.PI.toFloat() * 2f)
        val nelevation = elevation / Math.PI.toFloat()
        val rx = max(0.0f, min((0.5f + nazimuth * mapScale.x), 1.0f))
        val ry = max(0.0f, min((0.5f + nelevation * mapScale.y), 1.0f))
        return bitmap.getPixel(((1 - rx) * (bitmap.width - 1)).toInt(), ((1 - ry) * (bitmap.height - 1)).toInt())
    }

    override fun getPoints(): List<Vertex> {
        return points
    }

    companion object {
        /**
         * Normalizes c as the normal for OrbitPath, scales OrbitPath's vertex positions by size
         * and offsets them by c. Every vertex gets the same color and keeps OrbitPath's uv.
         */
        private fun createDot(c: Float3, color: Float4, size: Float): Dot {
            val inverseLength = 1.0f / sqrt(c.x * c.x + c.y * c.y + c.z * c.z)
            val normal = Float3(c.x * inverseLength, c.y * inverseLength, c.z * inverseLength)
            val path1 = OrbitPath(c, normal).getPoints()
            val vertices = path1.map {
                Vertex(
                    Float3(
                        it.position.x * size + c.x,
                        it.position.y * size + c.y,
                        it.position.z * size + c.z
                    ),
                    color, it.uv
                )
            }
            return Dot(c, vertices)
        }

        private fun generateSphere(scale: Float, points: Int): ArrayList<Float3> {
            // The golden angle, about 2.4 radians; turning by it at each step spreads the points
            // evenly in azimuth.
            val goldenRatio = (3 - sqrt(5f)) * kotlin.math.PI.toFloat()
            val latitudes = ArrayList<Float3>(points)
            for (j in 0..<points) {
                // Needs at least two points, because it divides by points - 1.
                val h1 = 1 - (j.toFloat() / (points - 1)) * 2  // +1 from top to -1 at bottom

                // This ring radius at height h1 keeps each point on the unit sphere before it is
                // scaled.
                val radius = sqrt(1 - h1 * h1)
                val azimuth = goldenRatio * j

                latitudes.add(Float3(radius * cos(azimuth) * scale, h1 * scale, radius * sin(azimuth) * scale))
            }
            return latitudes
        }
    }
}
