package app.send

import app.backup.flow.NavigationAction

/**
 * Stateless singleton emitting GoToContacts; SendReducer uses it on ContactsSyncGranted.
 */
object DefaultStateSupplier : () -> NavigationAction {

    override fun invoke() = NavigationAction.GoToContacts
}
