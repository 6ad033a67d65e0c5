/*
 * Shows a bottom info modal with a title, a subtitle and a try-again button taken from string
 * resources, where the button resets scanning.
 */
package app.dialog

import androidx.compose.runtime.Composable
import com.lanbetor.R
import app.ui.components2.BottomInfoModal
import app.ui.components2.TextSource
import org.koin.core.qualifier.qualifier
import app.navigation4.ModalPath
import org.koin.androidx.compose.koinViewModel
import qrcode.scanner.QrCodeScannerAction
import app.store.RecoveryViewModel

@Suppress("ModifierMissing")
@Composable
fun qrContent(
  viewModel: RecoveryViewModel = koinViewModel(qualifier(ModalPath.QrNotSupported.INSTANCE.path)),
) {
  qrModal(
    onPrimaryButtonClicked = { viewModel.dispatch(QrCodeScannerAction.ScanReset) }
  )
}

@Suppress("ModifierMissing")
@Composable
fun qrModal(onPrimaryButtonClicked: () -> Unit) {
  BottomInfoModal(
    config = QrModalConfig.value,
    title = TextSource.TextResource(R.string.P2P_Qr_Not_Supported_Modal_Title),
    description = TextSource.TextResource(R.string.P2P_Qr_Not_Supported_Modal_Subtitle),
    primaryButtonText = TextSource.TextResource(R.string.P2P_Modal_Try_Again_Label),
    onPrimaryButtonClicked = onPrimaryButtonClicked,
  )
}
