package app.transfer2

import app.backup.flow.NavigationAction

/**
 * Supplies the GoToHome navigation action that the reducer dispatches on WalletEvent.Finish.
 */
object SendStateProvider : () -> NavigationAction {
    override fun invoke(): NavigationAction =
        NavigationAction.GoToHome
}
