/*
 * Replays WalletScreens.showLinkButton with the stored text, callback and flags, forcing bit 0 of
 * the change flags. Bit value 2 of defaultFlags drops the callback.
 */
package app.ui.lambdas

import androidx.compose.runtime.Composer as UiComposer

internal class ErrorMessageContent(
    private val changedFlags: Int,
    private val defaultFlags: Int,
    private val text: String,
    private val onClick: () -> Unit,
) : (UiComposer, Int) -> Unit {
    override fun invoke(composer: UiComposer, changed: Int) {
        WalletScreens.showLinkButton(changedFlags or 1, defaultFlags, composer, text, onClick)
    }
}
