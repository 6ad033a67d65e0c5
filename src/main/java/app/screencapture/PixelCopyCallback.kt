/*
 * Turns PixelCopy's result code into one of two callbacks: on success the now-filled bitmap goes
 * to onDrawn, and any other code becomes an exception for onError.
 */
package app.screencapture

import android.graphics.Bitmap
import android.view.PixelCopy
import android.view.PixelCopy.OnPixelCopyFinishedListener

internal class PixelCopyCallback(
    private val onDrawn: (Bitmap) -> Unit,
    private val bitmap: Bitmap,
    private val onError: (Throwable) -> Unit,
) : OnPixelCopyFinishedListener {
    override fun onPixelCopyFinished(copyResult: Int) {
        if (copyResult == PixelCopy.SUCCESS) {
            onDrawn(bitmap)
        } else {
            // The result code itself is dropped, so onError cannot tell one failure from another.
            onError(RuntimeException("Failed to draw bitmap"))
        }
    }
}
