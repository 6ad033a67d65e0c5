/*
 * Reports the whole screen's pixel dimensions from the context's display metrics. Two resolvers
 * are equal when they wrap equal contexts.
 */
package app.size

import android.content.Context

/**
 * Resolves the size of the device's screen as a [PixelSize].
 */
@Suppress("EqualsOrHashCode")
internal class DisplaySizeResolver(
    private val context: Context,
) : DeepLinkHandler {

    /**
     * View layout plays no part here; a zero width or height in the metrics would make PixelSize's
     * constructor throw.
     */
    override suspend fun size(): PixelSize {
        val displayMetrics = context.resources.displayMetrics
        return PixelSize(displayMetrics.widthPixels, displayMetrics.heightPixels)
    }

    override fun equals(other: Any?): Boolean {
        return this === other || other is DisplaySizeResolver && context == other.context
    }

    override fun hashCode(): Int {
        return context.hashCode()
    }

    override fun toString(): String {
        return "DisplaySizeResolver(context=$context)"
    }
}
