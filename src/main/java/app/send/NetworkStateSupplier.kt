/*
 * Yields ConfirmClicked; SendReducer emits it on back from the token selection step.
 */
package app.send

import app.send.state.SendAction

object NetworkStateSupplier : () -> SendAction {

    override fun invoke() = SendAction.ConfirmClicked
}
