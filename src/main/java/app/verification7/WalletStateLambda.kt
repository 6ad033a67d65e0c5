/*
 * Each call returns the same RequiredScreenRouter navigation action.
 */
package app.verification7

import app.backup.flow.NavigationAction

internal object WalletStateLambda : () -> NavigationAction {
    override fun invoke(): NavigationAction =
        NavigationAction.RequiredScreenRouter
}
