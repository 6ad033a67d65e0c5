package app.sharing

import android.graphics.Bitmap

/**
 * Shares a captured screen image through the system share sheet, under the given chooser title.
 */
interface Analytics {
    fun shareScreenshot(shareTitle: String, bitmap: Bitmap)
}
