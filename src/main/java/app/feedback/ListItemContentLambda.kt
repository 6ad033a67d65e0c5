/*
 * Lays out a help-center row in a lazy list: a spacerWidth(60f) gap, the HelpCenterItem through
 * showHelpCenter with 24 dp horizontal padding and onClick, another gap, then showStartNewButton
 * with subtitle and onLongClick.
 */
package app.feedback

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.components2.spacerWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.Dp
import app.support.model.HelpCenterItem

class ListItemContentLambda(
    val item: HelpCenterItem,
    val onClick: () -> Unit,
    val flags: Int,
    val subtitle: String,
    val onLongClick: () -> Unit,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(lazyItemScope: LazyItemScope, composer: Composer, changeFlags: Int) {
        // Skips only when bit 16 is set and bits 1 and 64 are clear while the composer is
        // skipping.
        if ((changeFlags and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            spacerWidth(60f, composer, 6)
            showHelpCenter(
                Modifier.padding(horizontal = Dp(24f)),
                item,
                onClick,
                composer,
                0 or 6 or ((flags shl 3) and 0x70) or ((flags shl 3) and 0x380),
                0
            )
            spacerWidth(60f, composer, 6)
            showStartNewButton(((flags shr 9) and 0xe) or ((flags shr 12) and 0x70), composer, subtitle, onLongClick)
        }
    }
}
