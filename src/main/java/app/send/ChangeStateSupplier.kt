/*
 * Yields ContinueClicked when a payment flow loads with no address and permission granted.
 */
package app.send

import app.send.state.SendAction

object ChangeStateSupplier : () -> SendAction {

    override fun invoke() = SendAction.ContinueClicked
}
