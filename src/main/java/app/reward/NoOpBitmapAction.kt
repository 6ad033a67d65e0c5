/*
 * Shared Bitmap callback that ignores its bitmap, used as a default share handler.
 */
package app.reward

import android.graphics.Bitmap

object NoOpBitmapAction : (Bitmap) -> Unit {
    override fun invoke(p1: Bitmap) {}
}
