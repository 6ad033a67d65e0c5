/*
 * Selector function that returns the permissionState field of an AppState.
 */
package app.di12

import app.state2.AppState

object PermissionStateSelector : (AppState) -> Any? {

    override fun invoke(appState: AppState): Any? = appState.permissionState
}
