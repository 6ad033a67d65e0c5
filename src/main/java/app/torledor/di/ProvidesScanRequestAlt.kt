/*
 * Builds the same StartQrCodeScannerFlow action, from ProgressState.SCAN and
 * PaymentFlow.Completed, each time it is invoked.
 */
package app.torledor.di

import app.payment.PaymentFlow
import payment.ProgressState
import qrcode.scanner.QrCodeScannerAction

object ProvidesScanRequestAlt : () -> Any {
  override fun invoke(): Any = QrCodeScannerAction.StartQrCodeScannerFlow(ProgressState.SCAN, PaymentFlow.Completed)
}
