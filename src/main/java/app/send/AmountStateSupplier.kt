/*
 * Yields ScanQrCodeClicked when a payment flow loads with an address but a blank token symbol.
 */
package app.send

import app.send.state.SendAction

object AmountStateSupplier : () -> SendAction {

    override fun invoke() = SendAction.ScanQrCodeClicked
}
