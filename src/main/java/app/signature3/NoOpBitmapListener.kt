/*
 * Defines a bitmap callback that ignores the bitmap it receives.
 */
package app.signature3

import android.graphics.Bitmap

object NoOpBitmapListener : (Bitmap) -> Unit {
    override fun invoke(bitmap: Bitmap) {}
}
