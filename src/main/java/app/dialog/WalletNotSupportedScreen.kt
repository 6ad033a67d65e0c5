/*
 * Shows a bottom info modal whose try-again button, in walletContent, dispatches ScanReset to the
 * RecoveryViewModel found under the SupportRoutes path qualifier.
 */
package app.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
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
fun walletContent(
  viewModel: RecoveryViewModel = koinViewModel(qualifier(ModalPath.SupportRoutes.INSTANCE.path)),
) {
  walletModal(
    onPrimaryButtonClicked = { viewModel.dispatch(QrCodeScannerAction.ScanReset) }
  )
}

@Suppress("ModifierMissing")
@Composable
fun walletModal(onPrimaryButtonClicked: () -> Unit) {
  // The name is fixed, so the title is always formatted with this value.
  val walletName = "BTC"
  BottomInfoModal(
    config = WalletModalConfig.value,
    title = TextSource.TextValue(
      stringResource(R.string.P2P_Wallet_Not_Supported_Modal_Title, walletName),
      3,
    ),
    description = TextSource.TextResource(R.string.P2P_Wallet_Not_Supported_Modal_Subtitle),
    primaryButtonText = TextSource.TextResource(R.string.P2P_Modal_Try_Again_Label),
    onPrimaryButtonClicked = onPrimaryButtonClicked,
  )
}
