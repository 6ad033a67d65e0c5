/*
 * Defines the closed set of events a QR code scanner screen can emit; because the interface is
 * sealed, a when over it can cover every case without an else branch. Singleton objects mark
 * events that carry no data, while data classes hold the values their event needs.
 */
package qrcode.scanner

import android.graphics.Bitmap
import app.payment.PaymentFlow
import payment.ProgressState
import app.payment.QrCode
import com.lanbetor.domain.model.crypto.EtherAddress
import com.lanbetor.domain.model.crypto.Hash

sealed interface QrCodeScannerAction {
    /**
     * Carries the starting progress state and payment flow, the same types the state keeps in
     * section and qrCodeScannerStartingFlow.
     */
    data class StartQrCodeScannerFlow(
        val startingAction: ProgressState,
        val qrCodeScannerStartingFlow: PaymentFlow
    ) : QrCodeScannerAction

    object PermissionRequested : QrCodeScannerAction
    object CameraStarted : QrCodeScannerAction
    object ScannerClosed : QrCodeScannerAction
    object ScannerOpened : QrCodeScannerAction
    object CameraStopped : QrCodeScannerAction
    object ScanReset : QrCodeScannerAction
    object BackPressed : QrCodeScannerAction
    object FlashToggled : QrCodeScannerAction
    object GalleryOpened : QrCodeScannerAction
    object ErrorDismissed : QrCodeScannerAction
    data class UpdateCameraPermissionStatus(val isEnabled: Boolean) : QrCodeScannerAction

    data class QrCodeLoaded(val qrCode: QrCode, val walletAddress: EtherAddress) : QrCodeScannerAction
    data class QrCodeScanned(val qrCode: QrCode) : QrCodeScannerAction
    data class CopyHash(val hash: Hash) : QrCodeScannerAction
    data class ShareClicked(val bitmap: Bitmap) : QrCodeScannerAction
    object CameraPermissionDenied : QrCodeScannerAction
    data class CameraCreationError(val exception: Exception) : QrCodeScannerAction
    object FlowDismissed : QrCodeScannerAction
    object ScannerOptionsRequested : QrCodeScannerAction
}
