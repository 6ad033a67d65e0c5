/*
 * Produces the app-level request for the overwrite-or-cancel modal and passes along whether the
 * default flow is active.
 */
package app.phone.flow

import app.action.AppAction

class ShowOverwriteOrCancelModal(private val isDefaultFlow: Boolean) : () -> AppAction.OverwriteOrCancelModalRequested {
    override operator fun invoke(): AppAction.OverwriteOrCancelModalRequested {
        return AppAction.OverwriteOrCancelModalRequested(isDefaultFlow)
    }
}
