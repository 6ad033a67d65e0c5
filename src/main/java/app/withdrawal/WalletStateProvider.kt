/*
 * Returns NavigationAction.GoToHistoryFilter on every call and keeps no state.
 */
package app.withdrawal

import app.backup.flow.NavigationAction

internal object WalletStateProvider : () -> NavigationAction {
    override fun invoke(): NavigationAction {
        return NavigationAction.GoToHistoryFilter
    }
}
