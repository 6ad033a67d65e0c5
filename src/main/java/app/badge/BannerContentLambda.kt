/*
 * Composable body object that, when invoked, calls statusSection with its captured flag, bitmap
 * and stored change flags, with the lowest bit set.
 */
package app.badge

import androidx.compose.runtime.Composer
import app.ui.state3.ImmutableBitmap

class BannerContentLambda(
    val enabled: Boolean,
    val banner: ImmutableBitmap,
    val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed1: Int
    ) {
        statusSection(enabled, banner, composer, changed or 1)
    }
}
