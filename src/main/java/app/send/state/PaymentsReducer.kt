package app.send.state

import addresses.toWalletAddress
import wallet.model.Recipient

/**
 * The send flow's slice of the app state: the results the payment reducers' effects send back
 * (tokens, contacts, search results, the chosen token, the amount input) and the recipient chosen
 * set the fields their names and payloads name. An action that changes nothing returns [state] itself.
 * The step follows the actions SendReducer and the step screens send on: ContinueClicked opens the
 * recipients, CloseClicked the contacts permission, ScanQrCodeClicked the tokens, ConfirmClicked the
 * amount, LoadContacts the confirmation and LoadWalletTokens the success page (SendReducer's
 * BackClicked sends each step's next one, its RetryClicked the previous one); a public recipient
 * chosen goes on as BackClicked does on the recipients step.
 */
fun paymentsReducer(state: PaymentState, action: Any): PaymentState =
    when (action) {
        is SendAction.TokenAction.TokenSelected -> state.copy(selectedToken = action.tokenSymbol)
        is SendAction.ContactsAction.WalletTokensLoaded -> state.copy(tokens = action.tokens)
        is SendAction.ContactsAction.PhonebookContactsLoaded ->
            state.copy(contactsOnAcme = action.contactsOnLanbetor, contactsNotOnAcme = action.contactsNotOnLanbetor, phonebookUploaded = true)
        // The term stays in the search state: a phonebook loaded later repeats the search with it.
        is SendAction.ContactsAction.SearchTermChanged -> state.copy(searchState = state.searchState.copy(input = action.term), errorMessage = null)
        is SendAction.ContactsAction.OnQueryResult -> state.copy(searchState = state.searchState.copy(result = action.searchResult))
        is SendAction.ContactsAction.OnError -> state.copy(errorMessage = action.error)
        // The recipient chosen on the recipient screen (or scanned) is the one the transfer goes to.
        SendAction.ContinueClicked -> state.copy(currentStep = PaymentStep.RECIPIENT_SELECTION)
        SendAction.CloseClicked -> state.copy(currentStep = PaymentStep.CONTACTS_PERMISSION)
        SendAction.ScanQrCodeClicked -> state.copy(currentStep = PaymentStep.TOKEN_SELECTION)
        SendAction.ConfirmClicked -> state.copy(currentStep = PaymentStep.AMOUNT_SELECTION)
        SendAction.LoadContacts -> state.copy(currentStep = PaymentStep.PAYMENT_CONFIRM)
        SendAction.LoadWalletTokens -> state.copy(currentStep = PaymentStep.PAYMENT_SUCCESS)
        is SendAction.ContactsAction.PublicContactSelected -> state.chosen(action.recipient)
        is SendAction.ContactsAction.OnPublicEnsSelection -> state.chosen(action.recipient)
        is SendAction.ContactsAction.OnPolygonPublicLanbetorAddressSelection -> state.chosen(action.recipient)
        is SendAction.ContactsAction.PrivateContactSelected -> state.copy(selectedRecipient = action.recipient)
        is SendAction.ContactsAction.OnPrivateEnsSelection -> state.copy(selectedRecipient = action.recipient)
        is SendAction.ContactsAction.OnExternalEnsSelection -> state.copy(selectedRecipient = action.recipient)
        is SendAction.ContactsAction.OnExternalAddressSelection -> state.copy(selectedRecipient = action.recipient)
        is SendAction.ContactsAction.OnPolygonPrivateLanbetorAddressSelection -> state.copy(selectedRecipient = action.recipient)
        is SendAction.QrCodeAddressSelected -> state.copy(selectedRecipient = action.recipient)
        // Each send starts afresh (a second one chooses its token again); an address it opens with (a scanned one) is its recipient.
        is SendAction.LoadPaymentFlow -> PaymentState.DEFAULT.copy(selectedRecipient = action.selectedAddress.ifEmpty { null }
            ?.let { Recipient.WalletAddress.Supported(it.toWalletAddress(), Recipient.AccountType.PUBLIC) })
        // The outside-wallet warning's button goes on with the address chosen.
        SendAction.ExternalAddressModal.TopButtonClicked -> state.selectedRecipient?.let { state.chosen(it) } ?: state
        is SendAction.ContactsAction.InviteContact -> state.copy(invitedPhoneNumbers = state.invitedPhoneNumbers + action.phoneNumber)
        is SendAction.InputAction.UpdateInput -> state.copy(amount = action.newInput)
        is SendAction.InputAction.AmountSelected -> state.copy(amount = action.amount)
        is SendAction.InputAction.UpdateStateAmount -> state.copy(selectedAmount = TokenAmountUpdate(action)(state.selectedAmount))
        is SendAction.InputAction.UpdateMaxAmount -> state.copy(max = action.max)
        is SendAction.InputAction.IsValid -> state.copy(isValid = action.valid)
        is SendAction.InputAction.UpdateTokens -> state.copy(tokens = action.tokens)
        else -> state
    }

private fun PaymentState.chosen(recipient: wallet.model.Recipient) = copy(
    selectedRecipient = recipient,
    currentStep = if (selectedToken.value.isEmpty()) PaymentStep.TOKEN_SELECTION else PaymentStep.AMOUNT_SELECTION,
)
