package qrscan

import app.backup.flow.NavigationAction
import app.permissions2.PermissionAction
import app.transfer.TokenFlowState
import app.ui.state2.StartWalletConnectVerification
import com.lanbetor.domain.model.crypto.Hash
import permission.PermissionResult.PermissionType
import qrcode.scanner.QrCodeScannerAction
import qrcode.scanner.QrCodeScannerState

// The actions ReceiveReducer dispatches for the scanner's steps. Camera permission requests and
// checks carry the scanner's tag, so their answers come back to ReceiveReducer.

private const val SCANNER_REQUEST_TAG = "qr-code-scanner"

/** Starting the scanner flow opens the scanner screen. */
internal fun ScannerStateProvider(): Any = NavigationAction.GoToScanner

/** The scanner opened: ask for the camera permission's status, without prompting. */
internal fun IdleStateProvider(): Any =
    PermissionAction.CheckPermissionStatus(PermissionType.CAMERA, SCANNER_REQUEST_TAG)

/** Back on the scanner after a pause: the permission may have changed meanwhile, check it again. */
internal fun CameraScanSourceLambda(): Any = IdleStateProvider()

/** The user asked for the camera: prompt for the permission. */
internal fun CameraScannerSourceProvider(): Any =
    PermissionAction.RequestPermission(PermissionType.CAMERA, SCANNER_REQUEST_TAG)

/** The continue-to-payment modal is left. */
internal fun ErrorStateProvider(): Any = NavigationAction.CloseModal

/** The continue-to-World-ID modal is left. */
internal fun ClosedStateProvider(): Any = NavigationAction.CloseModal

/** A modal's cancel button: close it and stay on the scanner. */
internal fun InitialStateProvider(): Any = NavigationAction.CloseModal

/** Continue to payment: the send flow starts with the scanned address. */
internal class QrLabelStateProvider(private val state: QrCodeScannerState) : () -> Any {
    override fun invoke(): Any =
        state.scannedQrCode?.let { TokenFlowState.WithAddress(it.payload) } ?: NavigationAction.GoBack
}

/** Continue to World ID: the scanned payload starts the wallet-connect verification. */
internal class QrLabelSourceProvider(private val state: QrCodeScannerState) : () -> Any {
    override fun invoke(): Any =
        state.scannedQrCode?.let { StartWalletConnectVerification(it.payload) } ?: NavigationAction.GoBack
}

/** The user's own code is needed (the QR view has none yet): load it with the wallet address. */
internal object ReadyStateProvider : () -> Any {
    override fun invoke(): Any = QrCodeScannerAction.FlowDismissed
}

/** The scanner's options are the app's settings. */
internal object ScannerOptionsProvider : () -> Any {
    override fun invoke(): Any = NavigationAction.GoToSettings
}

/** Copying the wallet address shows the copied-address notice for it. */
internal class QrRouteLambda(private val hash: Hash) : () -> Any {
    override fun invoke(): Any = NavigationAction.ShowAddressCopyInfoModal(hash.value)
}
