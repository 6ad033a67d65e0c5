package app.send

import app.backup.flow.NavigationAction

/**
 * Stateless singleton emitting GoToImport; SendReducer uses it on ContactsSyncGranted.
 */
object DefaultStateSupplier : () -> NavigationAction {

    override fun invoke() = NavigationAction.GoToImport
}
