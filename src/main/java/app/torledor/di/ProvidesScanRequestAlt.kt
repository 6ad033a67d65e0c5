package app.torledor.di

import app.payment.PaymentFlow
import app.payment.StartingAction
import qrcode.scanner.QrCodeScannerAction

object ProvidesScanRequestAlt : () -> Any {
  override fun invoke(): Any = QrCodeScannerAction.Open(PaymentFlow.SCAN, StartingAction.Default)
}
