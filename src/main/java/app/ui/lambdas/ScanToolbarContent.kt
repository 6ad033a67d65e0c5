/*
 * Replays WalletScreens.showGrantItem with the stored toolbar state, both click callbacks, and the
 * stored change flags with bit 0 set.
 */
package app.ui.lambdas

import ui.viewstate.ScanToolbarState
import androidx.compose.runtime.Composer as UiComposer

internal class ScanToolbarContent(
    private val toolbarState: ScanToolbarState, private val onPrimaryAction: () -> Unit, private val onSecondaryAction: () -> Unit,
    private val changedFlags: Int
) : (UiComposer, Int) -> Unit {
    override fun invoke(composer: UiComposer, changed: Int) {
        WalletScreens.showGrantItem(toolbarState, onPrimaryAction, onSecondaryAction, composer, changedFlags or 1)
    }
}
