/*
 * Yields ConfirmClicked; SendReducer emits it on retry at the payment confirm step.
 */
package app.send

import app.send.state.SendAction

object FeeStateSupplier : () -> SendAction {

    override fun invoke() = SendAction.ConfirmClicked
}
