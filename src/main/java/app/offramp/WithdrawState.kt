package app.offramp

import app.wallet.tokens.WalletTokens
import app.webview2.WebViewAccessToken
import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.named
import withdraw.model.ProviderType
import withdraw.model.WithdrawProvider2
import withdraw.model.WithdrawProviders

/**
 * State of the withdraw flow: the step on screen, the chosen token and amount, the offramp and
 * DorbeFen sub-flows and the providers a user can withdraw to.
 */
data class WithdrawState(
    val currentStep: WithdrawStep,
    val tokens: List<WalletTokens.Token>,
    val tokenSymbol: String,
    val selectedAmount: SelectedAmount,
    val addressInput: AddressInput,
    val providers: WithdrawProviders,
    val isLoadingWithdrawProviders: Boolean,
    val selectedProvider: WithdrawProvider2,
    val selectedProviderType: ProviderType,
    val isWithdrawInProgress: Boolean,
    val webViewAccessToken: WebViewAccessToken,
    val offramp: Offramp,
    val dorbeFen: DorbeFen,
) {
    /**
     * The wallet token whose symbol equals [tokenSymbol] exactly, or null when none is loaded.
     */
    fun findTokenBySymbol(tokenSymbol: String): WalletTokens.Token? =
        tokens.firstOrNull { it.meta.symbol.value == tokenSymbol }

    /**
     * The screens of the withdraw flow. Each one names the Koin qualifier its view model is
     * registered under.
     */
    sealed class WithdrawStep(val qualifierName: String) {
        val key: Qualifier get() = named(qualifierName)
        val qualifier: Qualifier get() = key

        data object Start : WithdrawStep("withdraw/start")
        data object ProviderTypeStep : WithdrawStep("withdraw/provider-type")
        data object AmountPickerStep : WithdrawStep("withdraw/amount-picker")
        data object SuccessStep : WithdrawStep("withdraw/success")
        /** The providers of the picked type (exchanges, or wallets), as listed by the backend. */
        data object ProvidersStep : WithdrawStep("withdraw/providers")
        /** The picked provider's instructions page (WithdrawRoute), where it has one. */
        data object InstructionsStep : WithdrawStep(OfframpDestination.Withdraw.Instructions.Web.Screen.route)
        /** The address the withdrawal goes to. */
        data object AddressEntryStep : WithdrawStep("withdraw/address-entry")
        /** The confirmation page of a withdrawal to an address. */
        data object ConfirmStep : WithdrawStep(OfframpGraph.Withdraw.Confirm.destination.route)

        sealed class OfframpStep(qualifierName: String) : WithdrawStep(qualifierName) {
            data object OfframpAmountPickerStep : OfframpStep("offramp/amount-picker")
            data object OfframpPreviewStep : OfframpStep("offramp/preview")
            data object OfframpCheckoutStep : OfframpStep("offramp/checkout")
            data object OfframpConfirmStep : OfframpStep("offramp/confirm")
            data object OfframpSuccessStep : OfframpStep("offramp/success")
        }

        sealed class DorbeFenStep(qualifierName: String) : WithdrawStep(qualifierName) {
            data object DorbeFenPhoneNumberStep : DorbeFenStep("dorbefen/phone-number")
            data object DorbeFenMerchantSelectionStep : DorbeFenStep("dorbefen/merchant-selection")
            data object DorbeFenWebViewStep : DorbeFenStep("dorbefen/web-view")
            /** The mobile money withdrawal's confirmation (the merchant's terms, the hold to send). */
            data object DorbeFenConfirmStep : DorbeFenStep("dorbefen/confirm")
            /** The mobile money withdrawal's outcome. */
            data object DorbeFenSuccessStep : DorbeFenStep("dorbefen/success")
        }
    }

    /** The step the amount picker screen names its view model by. */
    object Step { object AmountPicker { val route: WithdrawStep get() = WithdrawStep.AmountPickerStep } }

    /** The qualifier the mobile money phone step's view model is registered under. */
    object Navigation { object DorbeFen { object PhoneNumber { val qualifier: Qualifier get() = WithdrawStep.DorbeFenStep.DorbeFenPhoneNumberStep.qualifier } } }

    /** The type key the success screen's view model is registered under. */
    object Selector { object Wallet { object Withdraw { object Success } } }

    companion object {
        /**
         * Nothing chosen or loaded yet; providers start loading.
         */
        val INITIAL = WithdrawState(
            currentStep = WithdrawStep.Start,
            tokens = emptyList(),
            tokenSymbol = "",
            selectedAmount = SelectedAmount.initial,
            addressInput = AddressInput.EMPTY,
            providers = WithdrawProviders.EMPTY,
            isLoadingWithdrawProviders = true,
            selectedProvider = WithdrawProvider2.EMPTY,
            selectedProviderType = ProviderType.UNKNOWN,
            isWithdrawInProgress = false,
            webViewAccessToken = WebViewAccessToken.EMPTY,
            offramp = Offramp.DEFAULT,
            dorbeFen = DorbeFen.initial,
        )
    }
}
