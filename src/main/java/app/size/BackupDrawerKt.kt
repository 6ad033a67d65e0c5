package app.size

import android.view.View
import android.view.ViewGroup
import kotlin.math.max

/**
 * A [DeepLinkHandler] that measures [view]: its laid-out size, or its layout params when fixed,
 * less its padding when [subtractPadding] is set.
 */
interface BackupDrawerKt<T : View> : DeepLinkHandler {

    val view: T

    val subtractPadding: Boolean get() = true

    /**
     * The view's size now, or null while either dimension is still unknown.
     */
    fun pixelSizeOrNull(): PixelSize? {
        val width = dimension(
            view.layoutParams?.width ?: -1,
            view.width,
            if (subtractPadding) view.paddingLeft + view.paddingRight else 0,
            isWidth = true,
        )
        if (width <= 0) return null
        val height = dimension(
            view.layoutParams?.height ?: -1,
            view.height,
            if (subtractPadding) view.paddingTop + view.paddingBottom else 0,
            isWidth = false,
        )
        if (height <= 0) return null
        return PixelSize(width, height)
    }

    private fun dimension(paramSize: Int, viewSize: Int, paddingSize: Int, isWidth: Boolean): Int {
        val insetParamSize = paramSize - paddingSize
        if (insetParamSize > 0) return insetParamSize
        val insetViewSize = viewSize - paddingSize
        if (insetViewSize > 0) return insetViewSize
        // A wrap_content height (e.g. in a scrolling list) is bounded by the larger screen side.
        if (!isWidth && paramSize == ViewGroup.LayoutParams.WRAP_CONTENT) {
            val metrics = view.context.resources.displayMetrics
            return max(metrics.widthPixels, metrics.heightPixels)
        }
        return -1
    }
}
