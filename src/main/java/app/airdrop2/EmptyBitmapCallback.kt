/*
 * A no-op bitmap callback that serves as airdropContent's default image handler.
 */
package app.airdrop2

import android.graphics.Bitmap

object EmptyBitmapCallback : (Bitmap) -> Unit {
    override fun invoke(p1: Bitmap) = Unit
}
