/*
 * Lists every event the send flow's state handling can receive, as one sealed hierarchy under
 * SendAction. Related events are grouped under nested sealed interfaces for wallet, navigation,
 * token, input, permission, contacts and the external-address modal; the rest sit directly under
 * SendAction. Events with no payload are data objects, so each has a single instance. Events with
 * values are data classes, which compare equal when their fields match. Because every level is
 * sealed, a `when` over SendAction or over any group is checked for exhaustiveness, so adding a
 * member makes each such `when` handle it.
 */
package app.send.state

import app.coin.CoinAmount
import app.wallet.tokens.WalletTokens
import keypad.AmountChoice
import wallet.model.Recipient

sealed interface SendAction {
    /**
     * A handler can match a whole group with an `is WalletAction` check before looking at the
     * individual members.
     */
    sealed interface WalletAction : SendAction {
        data object WalletLoaded : WalletAction
        data object RefreshWallet : WalletAction
        data object OpenSend : WalletAction
        data object WalletError : WalletAction
    }

    sealed interface NavigationAction : SendAction {
        data object CancelPressed : NavigationAction
        data object DonePressed : NavigationAction
        data object ContinuePressed : NavigationAction
        data object BackPressed : NavigationAction
    }

    data object CloseClicked : SendAction

    data object ScanQrCodeClicked: SendAction

    /**
     * The token symbol and address arrive here as plain strings, unlike TokenSelected, which
     * carries a typed WalletTokens.TokenSymbol.
     */
    data class LoadPaymentFlow(
        val tokenSymbolValue: String,
        val selectedAddress: String,
        val permissionGranted: Boolean,
    ) : SendAction

    data object LoadWalletTokens : SendAction
    data object LoadContacts : SendAction

    data object RetryClicked : SendAction

    sealed interface TokenAction : SendAction {
        data class TokenSelected(val tokenSymbol: WalletTokens.TokenSymbol) : TokenAction
        /**
         * Whether the token may be selected travels with the click itself, so the handler does not
         * need to look it up.
         */
        data class OnTokenClicked(val token: WalletTokens.TokenSymbol, val isSelectable: Boolean) : TokenAction
    }

    sealed interface InputAction : SendAction {
        data object ConfirmAmount : InputAction
        data object ClearInput : InputAction

        /**
         * Input arrives in two ways: one keypad choice at a time here, or as a whole replacement
         * string through UpdateInput.
         */
        data class OnKeyboardKeyClicked(val input: AmountChoice) : InputAction
        data class UpdateInput(val newInput: String) : InputAction

        data class UpdateMaxAmount(val max: CoinAmount) : InputAction

        data class UpdateStateAmount(val amount: CoinAmount) : InputAction

        /**
         * The amount is a String here, while UpdateStateAmount and UpdateMaxAmount carry a
         * CoinAmount.
         */
        data class AmountSelected(val amount: String) : InputAction
        data class IsValid(val valid: Boolean) : InputAction
        data class UpdateTokens(
            val tokens: List<WalletTokens.Token>,
        ) : InputAction
    }

    sealed interface PermissionAction : SendAction {
        data object ContactsPermissionGranted : PermissionAction
        data object ContactsPermissionPromptShown : PermissionAction

        /**
         * The state is typed Any, so the compiler does not check its contents; a handler must test
         * or cast its type.
         */
        data class ContactsSyncPermissionPrompt(val currentPermissionState: Any) : PermissionAction
        data object ContactsPermissionDismissed : PermissionAction
        data object ContactsPermissionRequested : PermissionAction

        data object ContactsPermissionDenied : PermissionAction
    }

    sealed interface ContactsAction : SendAction {
        data object ContactsSearchEnded : ContactsAction
        data object ContactsSearchStarted : ContactsAction
        data class InviteContact(val phoneNumber: String) : ContactsAction
        data class OnError(val error: String) : ContactsAction
        data object InviteSent : ContactsAction
        /** What a granted contacts result asks for: the phonebook load (OnContactsPermissionDenied's effect). */
        companion object { val NoContacts: ContactsAction get() = OnContactsPermissionDenied }
        data object LoadFailed : ContactsAction
        data class OnNotSupportedAddressSelection(val message: String) : ContactsAction
        /**
         * The companion's NoContacts returns this same object, so a branch matching
         * OnContactsPermissionDenied also catches NoContacts.
         */
        data object OnContactsPermissionDenied : ContactsAction
        data object RequestContactsPermission : ContactsAction
        data object ContactsRefreshed : ContactsAction

        data class SearchTermChanged(val term: String) : ContactsAction

        data class OnPublicEnsSelection(val recipient: Recipient.Ens) : ContactsAction
        data class OnPrivateEnsSelection(val recipient: Recipient.Ens) : ContactsAction
        data class OnExternalEnsSelection(val recipient: Recipient.Ens) : ContactsAction
        data class OnExternalAddressSelection(val recipient: Recipient.WalletAddress) : ContactsAction
        /**
         * Each address selection is split by kind, so a handler can decide by action type alone.
         * Both Lanbetor variants wrap a Recipient.WalletAddress.
         */
        data class OnPolygonPrivateLanbetorAddressSelection(val recipient: Recipient.WalletAddress) : ContactsAction
        data class OnPolygonPublicLanbetorAddressSelection(val recipient: Recipient.WalletAddress) : ContactsAction

        data object ContactsCleared : ContactsAction

        /**
         * Only a Loaded search result can be wrapped, so other SearchResult states cannot travel
         * through this action.
         */
        data class OnQueryResult(val searchResult: SearchState.SearchResult.Loaded) : ContactsAction
        /**
         * Phonebook contacts come already split into two lists, so the handler receives both
         * groups at once.
         */
        data class PhonebookContactsLoaded(
            val contactsOnLanbetor: List<Recipient.Contact>,
            val contactsNotOnLanbetor: List<Recipient.Contact>,
        ) : ContactsAction

        data class WalletTokensLoaded(val tokens: List<WalletTokens.Token>) : ContactsAction

        data class PrivateContactSelected(val recipient: Recipient) : ContactsAction
        data class PublicContactSelected(val recipient: Recipient) : ContactsAction
    }

    data object ConfirmClicked : SendAction

    /**
     * These permission events sit directly under SendAction, so an `is PermissionAction` check
     * does not match them.
     */
    data object ContactsSyncGranted : SendAction
    data object PermissionDenied : SendAction

    data object BackClicked : SendAction

    data object DismissSheet : SendAction

    data object StartSearch : SendAction

    data object FlowCompleted : SendAction

    data object ContinueClicked : SendAction

    /**
     * This takes any Recipient, so the scanned address's kind is left for the handler to decide.
     */
    data class QrCodeAddressSelected(val recipient: Recipient) : SendAction

    /** The buttons of the external-address warning shown when the recipient is an outside wallet. */
    sealed interface ExternalAddressModal : SendAction {
        /**
         * The modal's two buttons are told apart only by their position, top or secondary.
         */
        data object TopButtonClicked : ExternalAddressModal
        data object SecondaryButtonClicked : ExternalAddressModal
    }
}
