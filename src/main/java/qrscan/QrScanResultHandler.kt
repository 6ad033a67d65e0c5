/*
 * Logs the scanned payload, then picks a lookup effect by the scanner's starting payment flow:
 * token, cancelled or completed.
 */
package qrscan

import app.logging2.LogFormatter
import effects.suspendEffect as effect
import app.logging2.LogTag
import app.payment.PaymentFlow
import app.payment.QrCode
import qrcode.scanner.QrCodeScannerState

internal suspend fun QrScanResultHandler(
    viewModel: ReceiveViewModel,
    scanRequest: QrCode,
    handler: QrCodeScannerState,
) = viewModel.logger.log(LogFormatter.format(LogTag.QrCodeScannerTag, "Qr code scanned ${scanRequest.payload}"))
    .run {
        when (handler.qrCodeScannerStartingFlow) {
            is PaymentFlow.Token2 -> effect { QrCodeLookup(viewModel, scanRequest, handler.qrCodeScannerStartingFlow.tokenSymbol) }
            PaymentFlow.Cancelled -> effect { QrOtherLookup(viewModel, scanRequest) }
            PaymentFlow.Completed -> effect { QrWalletLookup(viewModel, scanRequest) }
        }
    }
