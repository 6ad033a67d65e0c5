package withdraw

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.runtime.collectAsState
import app.address.entry.AddressEntryScreen
import app.amount.AmountPickerScreen
import app.offramp.WithdrawState.WithdrawStep
import app.provider.ProviderScreen
import app.state2.AppState
import app.store.BaseViewStore
import app.ui.compose2.ColorTokens
import app.ui.payment.ViewModelScreen
import app.wallet.withdrawsuccess.WithdrawSuccessRoute
import app.withdraw.WithdrawRoute
import org.koin.androidx.compose.koinViewModel
import wallet.withdraw.typepicker.WithdrawTypePicker

/**
 * The withdraw flow's screen (Route.Withdraw, opened by StartWithdrawFlow): the screen of its
 * current step (WithdrawState.currentStep). It starts on the type picker, whose entry starts the
 * flow's loads (the processor of the user's country, the wallet's tokens and the withdraw
 * providers), which fill its options; then the providers of the picked type, the provider's
 * instructions, the address, the amount, the confirmation and the success page; for a card or a
 * bank transfer (offramp), once its country is picked: the amount with the quote's rate, the
 * quote, the provider's checkout page, the confirmation and the outcome; for mobile money (M-Pesa):
 * the phone number, the amount, the merchant, the confirmation and the outcome.
 */
@Composable
fun WithdrawScreen(
    viewModel: BaseViewStore<WithdrawStep, AppState> = koinViewModel(qualifier = WithdrawStep.Start.qualifier)
) {
    // The steps' screens draw on the page's background (some leave it to the screen around them).
    Box(Modifier.fillMaxSize().background(ColorTokens.backgroundPrimary)) { when (viewModel.stateHolder.collectAsState().value) {
        WithdrawStep.ProvidersStep -> ProviderScreen()
        WithdrawStep.InstructionsStep -> WithdrawRoute()
        WithdrawStep.AddressEntryStep -> AddressEntryScreen()
        WithdrawStep.AmountPickerStep -> AmountPickerScreen()
        WithdrawStep.ConfirmStep -> ViewModelScreen()
        WithdrawStep.SuccessStep -> WithdrawSuccessRoute()
        WithdrawStep.OfframpStep.OfframpAmountPickerStep -> app.offramp2.OfframpRoute()
        WithdrawStep.OfframpStep.OfframpPreviewStep -> app.offramp2.offrampPreviewScreen()
        WithdrawStep.OfframpStep.OfframpCheckoutStep -> app.offramp2.WebViewRoute()
        WithdrawStep.OfframpStep.OfframpConfirmStep -> app.offramp2.OfframpScreen()
        WithdrawStep.OfframpStep.OfframpSuccessStep -> app.offramp2.ViewModelScreen()
        WithdrawStep.DorbeFenStep.DorbeFenPhoneNumberStep -> phone.number.PhoneNumberRoute()
        WithdrawStep.DorbeFenStep.DorbeFenMerchantSelectionStep -> app.merchant.selection.MerchantSelectionScreen()
        WithdrawStep.DorbeFenStep.DorbeFenConfirmStep -> app.transfer.ui.TransferScreen()
        WithdrawStep.DorbeFenStep.DorbeFenSuccessStep -> app.hwinfo.ui.Content()
        else -> WithdrawTypePicker()
    } }
}
