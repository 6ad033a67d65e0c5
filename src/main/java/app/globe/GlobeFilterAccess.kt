package app.globe

import app.graphics.orbit.DotRenderer
import app.graphics.orbit.GlobeDotRenderer
import java.nio.FloatBuffer

/**
 * The names GlSurface and applyCountryFilter use for GlobeView, GlobeRenderer and
 * GlobeDotRenderer members that the renderer classes declare under other names.
 */

/** The dot layer the renderer draws (its atmosphere pass). */
val GlobeRenderer.dotRenderer: Lazy<GlobeDotRenderer>
    get() = lazyOf(atmosphereProgram)

/** The vertices that make up one dot. */
val GlobeDotRenderer.Dot.vertices: List<DotRenderer.Vertex>
    get() = data

/**
 * The colour buffer draw() binds. Setting it copies the new RGBA values over the old ones (same
 * point count, so the same size), which the next frame shows.
 */
var GlobeDotRenderer.pointBuffer: FloatBuffer
    get() = colors
    set(value) {
        value.position(0)
        colors.position(0)
        colors.put(value)
        colors.position(0)
    }

fun GlobeView.onResume() = resume()

fun GlobeView.onPause() = pause()

/** Dims every dot outside [countries]; null leaves the globe as it is. */
suspend fun GlobeView.setCountryFilter(countries: List<String>?) = applyCountryFilter(this, countries)
