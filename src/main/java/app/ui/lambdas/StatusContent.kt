/*
 * Replays WalletScreens.showDollarCardHeader with the stored status state and its change flags
 * with bit 0 set.
 */
package app.ui.lambdas

import ui.viewstate.StatusState
import androidx.compose.runtime.Composer as UiComposer

internal class StatusContent(
    private val statusState: StatusState,
    private val changedFlags: Int
) : (UiComposer, Int) -> Unit {
    override fun invoke(composer: UiComposer, changed: Int) {
        WalletScreens.showDollarCardHeader(statusState, composer, changedFlags or 1)
    }
}
