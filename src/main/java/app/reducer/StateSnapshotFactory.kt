/*
 * Builds a GoToAirdropDetails navigation from the airdropId of the WalletTabState given at
 * construction.
 */
package app.reducer

import app.backup.flow.NavigationAction
import app.tokens.ui.WalletTabState

internal class StateSnapshotFactory(private val state: WalletTabState) :
    () -> NavigationAction {
    override fun invoke(): NavigationAction = NavigationAction.GoToAirdropDetails(state.airdropId)
}
