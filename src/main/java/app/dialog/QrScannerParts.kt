package app.dialog

import androidx.compose.runtime.Composable
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.withResumed
import app.payment.QrCode
import app.payreceive.QrCodePayReceiveViewModel
import app.ui.components2.BarcodeAnalyzer
import com.lanbetor.R
import components.CircleIconButton
import dev.shreyaspatil.capturable.controller.CaptureController
import qrcode.scanner.QrCodeScannerAction
import qrcode.scanner.QrCodeScannerState
import theme.AppColors

// The QR code scanner screen's view-model calls and parts as its screen names them.

internal val QrCodePayReceiveViewModel<QrCodeScannerState>.state get() = stateFlow

internal val QrCodeScannerState.isCameraPermissionGranted: Boolean get() = cameraPermissionEnabled

/**
 * Back in the foreground on the scan section: once [owner] is resumed the scanner is reset to
 * ready, so the camera frames reach [analyzer] again.
 */
internal suspend fun resumeScanning(
    owner: LifecycleOwner,
    @Suppress("UNUSED_PARAMETER") analyzer: BarcodeAnalyzer<QrCode>,
    viewModel: QrCodePayReceiveViewModel<QrCodeScannerState>,
) {
    owner.lifecycle.withResumed { }
    viewModel.dispatch(QrCodeScannerAction.ScanReset)
}

/** The round share button of the my-QR section: it captures the QR card through [captureController]. */
@Composable
internal fun ShareQrButton(captureController: CaptureController) {
    CircleIconButton(
        iconColor = AppColors.icon,
        backgroundColor = AppColors.background,
        onClick = { captureController.capture() },
        iconRes = R.drawable.ic_share,
    )
}
