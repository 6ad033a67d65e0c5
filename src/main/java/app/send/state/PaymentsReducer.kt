package app.send.state

/**
 * The send flow's slice of the app state: the results the payment reducers' effects send back
 * (tokens, contacts, search results, the chosen token, the amount input) and the recipient chosen
 * set the fields their names and payloads name. An action that changes nothing returns [state] itself.
 */
fun paymentsReducer(state: PaymentState, action: Any): PaymentState =
    when (action) {
        is SendAction.TokenAction.TokenSelected -> state.copy(selectedToken = action.tokenSymbol)
        is SendAction.ContactsAction.WalletTokensLoaded -> state.copy(tokens = action.tokens)
        is SendAction.ContactsAction.PhonebookContactsLoaded ->
            state.copy(contactsOnAcme = action.contactsOnLanbetor, contactsNotOnAcme = action.contactsNotOnLanbetor)
        // The term stays in the search state: a phonebook loaded later repeats the search with it.
        is SendAction.ContactsAction.SearchTermChanged -> state.copy(searchState = state.searchState.copy(input = action.term))
        is SendAction.ContactsAction.OnQueryResult -> state.copy(searchState = state.searchState.copy(result = action.searchResult))
        is SendAction.ContactsAction.OnError -> state.copy(errorMessage = action.error)
        // The recipient chosen on the recipient screen (or scanned) is the one the transfer goes to.
        is SendAction.ContactsAction.PublicContactSelected -> state.copy(selectedRecipient = action.recipient)
        is SendAction.ContactsAction.PrivateContactSelected -> state.copy(selectedRecipient = action.recipient)
        is SendAction.ContactsAction.OnPublicEnsSelection -> state.copy(selectedRecipient = action.recipient)
        is SendAction.ContactsAction.OnPrivateEnsSelection -> state.copy(selectedRecipient = action.recipient)
        is SendAction.ContactsAction.OnExternalEnsSelection -> state.copy(selectedRecipient = action.recipient)
        is SendAction.ContactsAction.OnExternalAddressSelection -> state.copy(selectedRecipient = action.recipient)
        is SendAction.ContactsAction.OnPolygonPrivateLanbetorAddressSelection -> state.copy(selectedRecipient = action.recipient)
        is SendAction.ContactsAction.OnPolygonPublicLanbetorAddressSelection -> state.copy(selectedRecipient = action.recipient)
        is SendAction.QrCodeAddressSelected -> state.copy(selectedRecipient = action.recipient)
        is SendAction.ContactsAction.InviteContact -> state.copy(invitedPhoneNumbers = state.invitedPhoneNumbers + action.phoneNumber)
        is SendAction.InputAction.UpdateInput -> state.copy(amount = action.newInput)
        is SendAction.InputAction.AmountSelected -> state.copy(amount = action.amount)
        is SendAction.InputAction.UpdateStateAmount -> state.copy(selectedAmount = TokenAmountUpdate(action)(state.selectedAmount))
        is SendAction.InputAction.UpdateMaxAmount -> state.copy(max = action.max)
        is SendAction.InputAction.IsValid -> state.copy(isValid = action.valid)
        is SendAction.InputAction.UpdateTokens -> state.copy(tokens = action.tokens)
        else -> state
    }
