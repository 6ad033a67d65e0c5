/*
 * Yields CloseClicked when a payment flow loads with no address and no permission.
 */
package app.send

import app.send.state.SendAction

object HeaderStateSupplier : () -> SendAction {

    override fun invoke() = SendAction.CloseClicked
}
