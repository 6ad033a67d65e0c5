/*
 * Replays WalletScreens.showDollarAmount with the stored text and modifier. Bit value 2 of
 * defaultFlags swaps in a plain Modifier.
 */
package app.ui.lambdas

import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer as UiComposer

internal class ScanTitleContent(
    private val changedFlags: Int,
    private val defaultFlags: Int,
    private val modifier: Modifier,
    private val text: String
) : (UiComposer, Int) -> Unit {
    override fun invoke(composer: UiComposer, changed: Int) {
        WalletScreens.showDollarAmount(changedFlags or 1, defaultFlags, composer, modifier, text)
    }
}
