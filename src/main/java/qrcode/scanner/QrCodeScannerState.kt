/*
 * Immutable scanner screen state; since every field is a val, changes are made with copy.
 */
package qrcode.scanner

import app.payment.PaymentFlow
import payment.ProgressState
import app.payment.QrCode
import com.lanbetor.domain.model.crypto.Hash

data class QrCodeScannerState(
    val section: ProgressState,
    val userQrCode: QrCode?,
    val scannedQrCode: QrCode?,
    val walletAddress: Hash?,
    val cameraPermissionEnabled: Boolean,
    val qrCodeScannerStartingFlow: PaymentFlow
) {
    companion object {
        /**
         * Starting value: scanning section, no codes or address yet, camera permission off, and a
         * Completed payment flow.
         */
        val INITIAL = QrCodeScannerState(
            section = ProgressState.SCAN,
            userQrCode = null,
            scannedQrCode = null,
            walletAddress = null,
            cameraPermissionEnabled = false,
            qrCodeScannerStartingFlow = PaymentFlow.Completed
        )
    }
}
