/*
 * Shows a bottom info modal about copying the wallet address. CopyAddressScreen turns the modal's
 * two buttons into wallet actions, sent to a view model that Koin resolves under the main wallet
 * store key. CopyAddressModal only lays out the texts and forwards the callbacks, so it can be
 * shown without a view model.
 */
package app.optimism

import org.koin.core.qualifier.named
import androidx.compose.runtime.Composable
import app.keys.StoreKeys
import app.store.RecoveryViewModel
import app.ui.components2.BottomInfoModal
import app.ui.components2.TextSource
import app.wallet6.WalletAction
import com.lanbetor.R
import org.koin.androidx.compose.koinViewModel

/** Screen offering to copy the wallet address as an Optimism user. */
@Composable
fun CopyAddressScreen(
  walletAddress: String,
  viewModel: RecoveryViewModel = koinViewModel(qualifier = named<StoreKeys.Wallet.Main>()),
) {
  // The lambda captures walletAddress, so the copy action always carries the address this screen
  // was called with.
  val onCopyClicked = { viewModel.dispatch(WalletAction.CopyAddress(walletAddress)) }
  val onCancelClicked = {
    viewModel.dispatch(WalletAction.DismissAction)
  }
  CopyAddressModal(onCopyClicked, onCancelClicked)
}

@Composable
fun CopyAddressModal(
  onCopyClicked: () -> Unit,
  onCancelClicked: () -> Unit)
{
  BottomInfoModal(
    logoContent = OptimismComposables.logoContent,
    title = TextSource.TextResource(R.string.Copy_Address_Info_Modal_Title),
    message = TextSource.TextResource(R.string.Copy_Address_Info_Optimism_Modal_Subtitle),
    primaryButtonLabel = TextSource.TextResource(R.string.Copy_Address_Info_Modal_Primary_Button_Label),
    onPrimaryButtonClicked = onCopyClicked,
    secondaryButtonLabel = TextSource.TextResource(R.string.Copy_Address_Info_Modal_Secondary_Button_Label),
    onSecondaryButtonClicked = onCancelClicked
  )
}
