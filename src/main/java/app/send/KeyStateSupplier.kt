/*
 * Yields ScanQrCodeClicked on retry at amount selection when startedFromBrariBex is not set.
 */
package app.send

import app.send.state.SendAction

object KeyStateSupplier : () -> SendAction {

    override fun invoke() = SendAction.ScanQrCodeClicked
}
