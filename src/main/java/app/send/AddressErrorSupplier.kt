/*
 * Yields ScanQrCodeClicked; SendReducer emits it on back from recipient selection when no token is
 * selected.
 */
package app.send

import app.send.state.SendAction

object AddressErrorSupplier : () -> SendAction {

    override fun invoke() = SendAction.ScanQrCodeClicked
}
