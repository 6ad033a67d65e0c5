package qrscan

import permission.PermissionResult
import qrcode.scanner.QrCodeScannerAction

/**
 * Builds the camera permission status update; the permission only counts as granted for a granted camera
 * permission result on the QR code scanner feature.
 */
internal class ScannerFeatureFlag(
    private val permission: PermissionResult,
    private val feature: String,
) : () -> QrCodeScannerAction.UpdateCameraPermissionStatus {
    /**
     * All three must hold, so a non-camera result or any other feature name reports not granted.
     */
    override fun invoke() = QrCodeScannerAction.UpdateCameraPermissionStatus(
        permission is PermissionResult.CameraResult &&
            permission.isGranted &&
            feature == "qr-code-scanner",
    )
}
