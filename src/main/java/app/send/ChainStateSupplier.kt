/*
 * Yields ConfirmClicked when a payment flow loads with both an address and a token symbol.
 */
package app.send

import app.send.state.SendAction

object ChainStateSupplier : () -> SendAction {

    override fun invoke() = SendAction.ConfirmClicked
}
