/*
 * Defines the closed set of events that a payment flow can receive: singleton objects for signals
 * with no data and data classes for events that carry values. MerchantEvent is a nested sealed
 * subset, so a handler can match all merchant events with one `is MerchantEvent` branch. Because
 * both interfaces are sealed, a `when` over them can be exhaustive, and adding a subtype makes
 * every exhaustive match fail to compile until it handles the new case.
 */
package app.payment.event

import app.country.Country
import app.payments.Merchant
import app.payments.PendingMerchantTransaction
import app.payments.Processor2
import app.webview2.WebViewAccessToken
import com.lanbetor.domain.model.crypto.EtherAddress
import keypad.AmountChoice
import permission.PermissionResult
import transactions.picker.CardId
import withdraw.model.MerchantTransactionDescription
import withdraw.model.WithdrawProviders

/**
 * Direct subtypes of a sealed interface must be declared in this module and package. This is why
 * the full set of cases is known when the code compiles.
 */
sealed interface PaymentEvent {
    object ContinueWithAmount : PaymentEvent
    object ContinueWithoutAmount : PaymentEvent
    object DismissDepositFlow : PaymentEvent
    object BackClicked : PaymentEvent
    data class ReturnFromCountryPicker(val selectedCountry: Country) : PaymentEvent
    object StateReset : PaymentEvent
    /**
     * This Reset is a different type from MerchantEvent.Reset, so a branch on one never catches
     * the other. Qualify the name when both are in scope.
     */
    object Reset : PaymentEvent
    object StatusPageClosed : PaymentEvent
    object Started : PaymentEvent
    object ScreenOpened : PaymentEvent
    object Dismissed : PaymentEvent
    object Cancelled : PaymentEvent
    object WithdrawProvidersLoadingFailed : PaymentEvent
    object Start : PaymentEvent
    object FinishClicked : PaymentEvent
    object CopyWalletAddressClicked : PaymentEvent
    object CheckoutShown : PaymentEvent
    object Cancel : PaymentEvent
    object BackToFlow : PaymentEvent
    object Back : PaymentEvent
    object OnBackClicked : PaymentEvent
    /**
     * This carries no data, while MerchantEvent.OnDorbeFenWebViewEvent carries a message and
     * callbacks. Inside MerchantEvent, the unqualified name resolves to the nested class.
     */
    object OnDorbeFenWebViewEvent : PaymentEvent
    object OnSecondaryActionClicked : PaymentEvent
    object AddressCopyInfoRequested : PaymentEvent
    data class ShowCountryPicker(val show: Boolean) : PaymentEvent
    data class ShowWarningUpdated(val showWarning: Boolean) : PaymentEvent
    /**
     * It has the same shape as DorbeFenCountryDataLoaded, two strings, but the types are distinct.
     * A handler tells them apart by type, not by their fields.
     */
    data class CountryDataLoaded(val currentCountry: String, val fiatCurrency: String) : PaymentEvent
    data class KeyboardKeyClicked(val key: AmountChoice) : PaymentEvent
    data class LimitLoaded(val minLimit: Int) : PaymentEvent
    data class MethodSelected(val method: String) : PaymentEvent
    data class EnableDeposit(val enable: Boolean) : PaymentEvent
    data class ReturnedFromMethods(val returnedFromMethods: Boolean) : PaymentEvent
    data class UpdatePermission(val permission: PermissionResult) : PaymentEvent
    /**
     * The default is true, so UserChangedAmount() and UserChangedAmount(true) are equal values.
     */
    data class UserChangedAmount(val userChangedAmount: Boolean = true) : PaymentEvent
    data class MethodsFetched(val paymentMethods: List<String>) : PaymentEvent
    data class BrariBexOpened(val isDorbeFenFlow: Boolean) : PaymentEvent

    data class DurationLoaded(val duration: String) : PaymentEvent
    data class OnMethodConfirm(val method: String) : PaymentEvent

    /**
     * The amount is nullable, so handlers must allow for a success event with no amount.
     */
    data class ShowSuccess(val amount: String?) : PaymentEvent


    data class WithdrawProvidersLoaded(val providers: WithdrawProviders) : PaymentEvent
    data class WalletAddressLoaded(val walletAddress: EtherAddress) : PaymentEvent

    data class OnTransactionTypeClicked(val cardId : CardId) : PaymentEvent
    data class OnWebViewEvent(val message: String) : PaymentEvent
    /**
     * DepositStep has no import, so it resolves from this package. GoToStep() with no argument
     * targets DefaultPaymentStep.
     */
    data class GoToStep(val step: DepositStep = DepositStep.DefaultPaymentStep) : PaymentEvent
    data class UpdateUrl(val url: String) : PaymentEvent
    data class AmountUpdated(val amount: String) : PaymentEvent
    data class DorbeFenCountryDataLoaded(val selectedCountry : String, val selectedCurrency : String) : PaymentEvent


    sealed interface MerchantEvent : PaymentEvent {
        object SimToolkitClicked : MerchantEvent
        object Dismiss : MerchantEvent
        object OnMerchantSelectionShown : MerchantEvent
        object OnPendingTransactionShown : MerchantEvent
        object OnPendingTransactionButtonClicked : MerchantEvent
        object MerchantReady : MerchantEvent
        object MerchantLoading : MerchantEvent
        object Reset : MerchantEvent
        data class OnMerchantSelected(val merchant: Merchant) : MerchantEvent
        data class SingleMerchantSelected(val merchant: Merchant) : MerchantEvent

        object RateUnknownDismissed : MerchantEvent
        /** A merchant chosen while the rate is unknown (DepositFlowReducer): the rate-unknown sheet asks first. */
        object RateUnknown : MerchantEvent
        data class MerchantsLoaded(val merchants: List<Merchant>) : MerchantEvent
        data class OnMerchantContactClicked(val phoneNumber: String) : MerchantEvent
        data class OnPendingTransactionContactClicked(val phoneNumber: String) : MerchantEvent
        data class OnConfirmationCodeChanged(val code: String) : MerchantEvent


        object RateUnknownConfirmed : MerchantEvent
        object ProcessorLoadingFailed : MerchantEvent
        /**
         * This is a plain class rather than an object, so each ClipboardTextLoaded() call makes a
         * new instance. The overrides below make all instances equal, so they act as a single
         * value in sets, maps and equality checks.
         */
        class ClipboardTextLoaded : MerchantEvent{
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is ClipboardTextLoaded) return false
                // Any two instances are equal once the type check passes, because the class holds
                // no fields to compare.
                return true
            }

            override fun hashCode(): Int {
                // All instances share the class's hash, which keeps hashCode consistent with the
                // always-equal equals.
                return javaClass.hashCode()
            }

            override fun toString(): String {
                // This string is fixed; the class declares no text field.
                return "ClipboardTextLoaded(text=null)"
            }
        }



        object ProcessorEmpty : MerchantEvent
        object MerchantSignal8 : MerchantEvent
        object MerchantSignal9 : MerchantEvent
        object MerchantSignal10 : MerchantEvent
        object MerchantSignal11 : MerchantEvent
        object MerchantSignal12 : MerchantEvent
        object MerchantSignal13 : MerchantEvent
        object MerchantSignal14 : MerchantEvent
        object MerchantSignal15 : MerchantEvent

        data class LoadMerchantTransactionDescription(val amount: String) : MerchantEvent

        object MerchantSignal16 : MerchantEvent
        object MerchantSignal17 : MerchantEvent
        object MerchantSignal18 : MerchantEvent
        object MerchantSignal19 : MerchantEvent
        data class MerchantTransactionDescriptionLoaded(val description: MerchantTransactionDescription) : MerchantEvent
        data class ExchangeRateLoaded(val unitExchangeRate: String) : MerchantEvent
        object MerchantSignal20 : MerchantEvent
       object MerchantSignal21 : MerchantEvent
        object MerchantSignal22 : MerchantEvent
        object MerchantSignal23 : MerchantEvent
        object MerchantSignal24 : MerchantEvent
        /**
         * It has the same payload as CopyTillNumberToClipboardWithNextStep, but the two types are
         * distinct, so handlers can treat them differently.
         */
        data class CopyTillNumberToClipboard(val tillNumber: String) : MerchantEvent
        data class CopyTillNumberToClipboardWithNextStep(val tillNumber: String) : MerchantEvent
        data class ShowSingleMerchantModal(val merchant: Merchant) : MerchantEvent
        data class UpdateConfirmationCodeValidity(val isValid: Boolean) : MerchantEvent
        data class UpdateLoadingPendingTransactionStatus(val isLoading: Boolean) : MerchantEvent
        data class PendingTransactionLoaded(val pendingMerchantTransaction: PendingMerchantTransaction) : MerchantEvent
        /**
         * The processor and the isWebViewFlow flag arrive together in one event, so a handler gets
         * both at once.
         */
        data class ProcessorLoaded(val processor: Processor2, val isWebViewFlow: Boolean) : MerchantEvent
        data class WebViewLoadingFailed(val reason: String) : MerchantEvent
        /**
         * Data-class equality compares these lambda fields by reference. Two events with the same
         * message but newly created callbacks are therefore not equal, for example when used in
         * distinctUntilChanged. The callbacks let the event's handler report an outcome back to
         * whoever sent the event.
         */
        data class OnDorbeFenWebViewEvent(
            val message: String,
            val onTransactionSuccess: () -> Unit,
            val onTransactionFailure: () -> Unit,
            val onOpenExternalAppResult: (Boolean) -> Unit
        ) : MerchantEvent
        data class UpdateDorbeFenWebViewUrl(val url: String) : MerchantEvent
        /**
         * The token is kept as a WebViewAccessToken rather than a String, so its type is checked
         * when the code compiles.
         */
        data class UpdateDorbeFenWebViewAccessToken(val accessToken : WebViewAccessToken) : MerchantEvent
        /**
         * It carries a loading flag for the web view data, sent as its own event apart from the
         * URL and token updates.
         */
        data class UpdateDorbeFenWebViewDataLoading(val isLoading: Boolean) : MerchantEvent
    }
}
