package app.transfer2

import app.backup.flow.NavigationAction

/**
 * Supplies the GoToBalance navigation action that the reducer dispatches on WalletEvent.Unknown.
 */
object InitialStateProvider : () -> NavigationAction {
    override fun invoke(): NavigationAction =
        NavigationAction.GoToBalance
}
