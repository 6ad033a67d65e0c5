/*
 * Defines every event the wallet offramp flow can send as one sealed interface, with related
 * events grouped under nested sealed interfaces. Events with no payload are data objects. Data
 * classes carry loaded data, user input or callbacks. Because the hierarchy is sealed, a when
 * expression over WalletEvent or over a nested group can be exhaustive without an else branch, so
 * adding a case makes every such when handle it. A handler can match a whole group by type, such
 * as is Update, before matching its members.
 */
package app.offramp

import app.country.Country
import app.payments.Processor2
import app.profile.model.SyncState
import app.offramp.DorbeFen as DorbeFenState
import app.wallet.tokens.WalletTokens
import app.webview2.WebViewAccessToken
import keypad.AmountChoice
import permission.PermissionResult
import transactions.picker.CardId
import withdraw.WithdrawQuote
import withdraw.model.MerchantTransactionDescription
import withdraw.model.WithdrawProviders

/**
 * Every direct subtype must sit in this module and package, which is what lets the compiler check
 * that a when over it is exhaustive.
 */
sealed interface WalletEvent {
    /**
     * Each payload-free event is a data object: there is one instance, toString prints the bare
     * name, and equality is by type, so == and is give the same result.
     */
    data object Idle: WalletEvent
    data object Refreshing: WalletEvent
    data object Disabled: WalletEvent
    data object Enabled: WalletEvent
    data object Locked: WalletEvent
    data object Unlocked: WalletEvent
    data object Opened: WalletEvent
    data object Closed: WalletEvent
    data object Expanded: WalletEvent
    data object Collapsed: WalletEvent
    data object Hidden: WalletEvent
    data object Unknown: WalletEvent
    data object Visible: WalletEvent
    /**
     * DorbeFenState is only an import alias for DorbeFen, so the payload type is
     * DorbeFen.ErrorState.
     */
    data class SetDorbeFenErrorState(val errorState: DorbeFenState.ErrorState): WalletEvent
    data object Finish: WalletEvent
    data object Pending: WalletEvent
    data object Success: WalletEvent
    data object Failure: WalletEvent
    data object Ready: WalletEvent
    data class DorbeFenUserDataLoaded(
        val userAddress: String,
        val userSupportAddress: String
    ): WalletEvent
    /**
     * The country code is a plain String and is not validated here.
     */
    data class DorbeFenProcessorLoaded(
        val processor: Processor2,
        val isWebViewFlow: Boolean,
        val countryCode: String
    ): WalletEvent
    data object Submitted: WalletEvent
    data object Confirmed: WalletEvent
    data class MerchantTransactionDescriptionLoaded(val description: MerchantTransactionDescription): WalletEvent

    data object Started: WalletEvent
    /**
     * Data class equality compares the token lists element by element, so two loads with equal
     * tokens produce equal events.
     */
    data class WalletTokensLoaded(val tokens: List<WalletTokens.Token>): WalletEvent
    data class ProvidersLoaded(val providers: WithdrawProviders): WalletEvent
    data class WebViewAccessTokenLoaded(val token: String): WalletEvent
    /** Clears the amount typed for the processor flow. */
    data object ResetProcessor: WalletEvent


    /**
     * These members share names with the top-level OnAddressChange and OnAddressValidationCheck
     * below but are separate types, so they must be qualified as Address2.OnAddressChange and so
     * on.
     */
    sealed interface Address2 : WalletEvent{
        data object AddressClear : Address2
        data class OnAddressChange(val address: String) : Address2
        data class OnAddressValidationCheck(
            val status: AddressInput.AddressInputStatus
        ) : Address2
        data object AddressValidate : Address2
        data object AddressSubmit : Address2
    }

    /**
     * Unlike Address2.OnAddressChange, the payload is nullable, so a handler has to deal with
     * null.
     */
    data class OnAddressChange(val value: String?) : WalletEvent
    data class OnAddressValidationCheck(val status: AddressInput.AddressInputStatus?) : WalletEvent


    sealed interface Provider2 : WalletEvent {
        data class OnUnsupportedProviderClicked(val selectedProvider: String) : Provider2
        data object ProviderReload: Provider2
        data class OnProviderClicked(val providerName: String) : Provider2
    }

    data class OnTransactionTypeClicked(val cardId: CardId) : WalletEvent

    sealed interface Update : WalletEvent {
        data object Begin : Update
        /**
         * The limits are stored as given, and nothing here checks that minLimit is at most
         * maxLimit.
         */
        data class DataLoaded(
            val minLimit: Float,
            val maxLimit: Float,
            val signatureRequired: Boolean
        ) : Update

        data object Submit : Update
        data object Resume : Update
        data object Abort : Update
        data object Pause : Update
        data object Clear : Update
        data object Reload : Update
        data class OnWebViewEvent(val message: String) : Update
        data object Reset : Update
        data class ReturnFromCountryPicker(val selectedCountry: Country) : Update
        data class SetQuote(val quote: WithdrawQuote) : Update
        data object Stop : Update
        data class UpdatePermission(val permission: PermissionResult) : Update
        data class UpdateSelectedCountry(val country: Country) : Update
        data class UpdateStatus(val isSuccess: Boolean) : Update
        data class UpdateUrl(val url: String) : Update
        /**
         * This class is nested in Update but implements WalletEvent, not Update. A branch written
         * as is Update does not match it, and it is named
         * WalletEvent.Update.TransactionDataLoaded.
         */
        data class TransactionDataLoaded(
            val selectedAmount: SelectedAmount,
            val transferAddress: String,
        ) : WalletEvent
    }

    sealed interface Input : WalletEvent {
        data object Focus : Input
        data object Blur : Input
        /**
         * Carries the raw AmountChoice, while InputUpdated carries an already built
         * SelectedAmount.
         */
        data class NewInputEntered(val input: AmountChoice) : Input
        data class InputUpdated(val selectedAmount: SelectedAmount) : Input
    }

    sealed interface WebViewAction : WalletEvent {
        /**
         * Because the success and failure lambdas are part of the event, equality and toString
         * include them.
         */
        data class OnDorbeFenWebViewEvent(
            val message: String,
            val onTransactionSuccess: () -> Unit,
            val onTransactionFailure: () -> Unit,
        ) : WebViewAction

        data class OpenMerchantContact(
            val userAddress: String,
            val userSupportAddress: String,
        ) : WebViewAction

        data object WebViewReload : WebViewAction

        /**
         * Equality includes the callback references, as in OnDorbeFenWebViewEvent, so identical
         * addresses alone do not make two events equal.
         */
        data class SendDorbeFenTransaction(
            val userAddress: String,
            val userSupportAddress: String,
            val onTransactionSuccess: () -> Unit,
            val onTransactionFailure: () -> Unit,
        ) : WebViewAction

        data class UpdateIsLoadingWebViewData(val isLoading: Boolean) : WebViewAction
        /**
         * Takes a WebViewAccessToken, whereas the top-level WebViewAccessTokenLoaded takes a raw
         * String.
         */
        data class UpdateWebViewAccessToken(val token: WebViewAccessToken) : WebViewAction
        data class UpdateWebViewUrl(val url: String) : WebViewAction
        data class WebViewLoadingFailed(val reason: String) : WebViewAction
        data object ShowWebViewBottomSheet : WebViewAction
        data object HideWebViewBottomSheet : WebViewAction
        data object GoToBiometrics : WebViewAction
    }

    /**
     * Navigation members carry no payload, so a handler tells them apart by identity or type
     * alone.
     */
    sealed interface Navigation : WalletEvent {
        data object Done : Navigation
        data object Skip : Navigation
        data object Previous : Navigation
        data object Next : Navigation
        data object Ok : Navigation
        data object Dismiss : Navigation
        data object Help : Navigation
    }

    data object Loading : WalletEvent

    /**
     * The member is named Call2, so code referring to a plain Call will not find it here.
     */
    sealed interface Support2 : WalletEvent {
        data object Open : Support2
        data object Email : Support2
        data object Chat : Support2
        data object Call2 : Support2
        data object Dismissal : Support2
    }

    data object Back : WalletEvent

    data object Close : WalletEvent

    data object Confirm : WalletEvent

    /**
     * ShowDialog and HideDialog name a target state, while ToggleDialog depends on the dialog's
     * current state when it is handled.
     */
    sealed interface Dialog : WalletEvent{
        data object ShowDialog:Dialog
        data object HideDialog:Dialog
        data object ToggleDialog:Dialog
    }

    data object Cancel : WalletEvent
    data object Retry : WalletEvent

    sealed interface Selection : WalletEvent {
        data object SelectAll : Selection
        data object SelectNone : Selection
        data object SelectFirst : Selection
        data object SelectLast : Selection
        data object SelectNext : Selection
    }


    sealed interface Balance : WalletEvent {
        data object BalanceShow : Balance
        data object BalanceHide : Balance
        data object BalanceRefresh : Balance
    }

    /**
     * Inside this interface the name Merchant means the interface itself, which is why the
     * payloads spell out app.payments.Merchant in full.
     */
    sealed interface Merchant : WalletEvent {
        data object MerchantsRequested : Merchant
        /**
         * Any list, including an empty one, is accepted, and no size rule is enforced here.
         */
        data class MerchantsLoaded(val merchants: List<app.payments.Merchant>) : Merchant
        data class OnMerchantSelected(val merchant: app.payments.Merchant) : Merchant
        data class SingleMerchantSelected(val merchant: app.payments.Merchant) : Merchant
    }



    /**
     * UpdateSelectedCountry here is a different type from Update.UpdateSelectedCountry even though
     * both carry a Country, so each needs its own when branch.
     */
    sealed interface InputChange : WalletEvent {
        data class OnPhoneNumberChange(val value: String) : InputChange
        data class OnUsernameChange(val value: String) : InputChange
        data object PhoneNumberClear : InputChange
        data object UsernameClear : InputChange
        data class UpdateSelectedCountry(val country: Country) : InputChange
        /**
         * Validity is reported through SyncState rather than a Boolean, so a handler can match on
         * each state value.
         */
        data class UpdatePhoneNumberValidity(val validity: SyncState) : InputChange
        data class UpdatePhoneNumberInput(val value: String) : InputChange
    }
}
