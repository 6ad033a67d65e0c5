/*
 * Builds a StartQrCodeScannerFlow action from ProgressState.SCAN and PaymentFlow.Completed each
 * time it is invoked, so callers receive a scanner start request.
 */
package app.torledor.di

import app.payment.PaymentFlow
import payment.ProgressState
import qrcode.scanner.QrCodeScannerAction

object ProvidesScanRequest : () -> Any {
  override fun invoke(): Any = QrCodeScannerAction.StartQrCodeScannerFlow(ProgressState.SCAN, PaymentFlow.Completed)
}
