package app.offramp

import app.offramp.WithdrawState.WithdrawStep
import app.withdraw2.StartWithdrawFlow
import transactions.picker.CardId
import withdraw.model.MerchantTransactionDescription
import withdraw.model.ProviderType

/**
 * Pure reducer of the withdraw slice: the state each withdraw event leaves behind (the withdraw
 * reducers only turn events into effects). An event that carries no value for the state returns
 * it as is.
 */
fun reduce(state: WithdrawState, action: Any): WithdrawState =
    when (action) {
        // The wallet menu's and the World ID tab's Withdraw start the flow for one token.
        // A new flow starts at its first step with no amount typed.
        is StartWithdrawFlow -> state.copy(tokenSymbol = action.tokenSymbol, currentStep = WithdrawStep.Start, selectedAmount = SelectedAmount.initial, offramp = Offramp.DEFAULT,
            dorbeFen = state.dorbeFen.copy(isDorbeFenFlow = false, errorState = DorbeFen.ErrorState.NoError, transactionDescription = MerchantTransactionDescription.EMPTY))
        // The flow's steps, which withdraw.WithdrawScreen shows: the type picker's entry (Started),
        // an exchange or a wallet picked there lists those providers; a provider picked is kept.
        // The withdraw reducers' WalletEvent.Back goes on to the next step, the screens' back
        // (Retry; the address step's AddressSubmit) to the one before; from the type picker and
        // from success the flow ends (Start), which WithdrawFlowExit leaves.
        WalletEvent.Started -> state.copy(currentStep = WithdrawStep.ProviderTypeStep)
        is WalletEvent.OnTransactionTypeClicked -> when (action.cardId) {
            CardId.Exchange -> state.copy(selectedProviderType = ProviderType.EXCHANGE, currentStep = WithdrawStep.ProvidersStep)
            CardId.Wallet -> state.copy(selectedProviderType = ProviderType.WALLET, currentStep = WithdrawStep.ProvidersStep)
            // Mobile money (M-Pesa) outside its web page: the phone number, the amount, the
            // merchant, the confirmation and the outcome.
            CardId.MpesaOrBankTransfer -> if (state.dorbeFen.isWebViewFlow) state
                else state.copy(dorbeFen = state.dorbeFen.copy(isDorbeFenFlow = true), currentStep = WithdrawStep.DorbeFenStep.DorbeFenPhoneNumberStep)
            else -> state
        }
        is WalletEvent.Provider2.OnProviderClicked -> state.copy(
            selectedProvider = (state.providers.cryptoExchangeProviders + state.providers.walletAddressProviders)
                .firstOrNull { it.name == action.providerName } ?: state.selectedProvider,
        )
        WalletEvent.Back -> state.copy(currentStep = nextStep(state))
        WalletEvent.Retry, WalletEvent.Address2.AddressSubmit -> state.copy(currentStep = previousStep(state))
        // The confirmation's send: running from SelectNext until it is sent (SelectFirst) or failed (SelectLast).
        WalletEvent.Selection.SelectNext -> state.copy(isWithdrawInProgress = true)
        WalletEvent.Selection.SelectFirst, WalletEvent.Selection.SelectLast -> state.copy(isWithdrawInProgress = false)
        is WalletEvent.WalletTokensLoaded -> state.copy(tokens = action.tokens)
        is WalletEvent.ProvidersLoaded -> state.copy(providers = action.providers, isLoadingWithdrawProviders = false)
        is WalletEvent.Input.InputUpdated -> state.copy(selectedAmount = action.selectedAmount)
        is WalletEvent.Update.TransactionDataLoaded -> state.copy(
            selectedAmount = action.selectedAmount,
            offramp = state.offramp.copy(receiverAddress = action.transferAddress),
        )
        // The address typed on the address step, and the outcome of its check.
        WalletEvent.Address2.AddressClear -> state.copy(addressInput = AddressInput.EMPTY)
        is WalletEvent.Address2.OnAddressChange -> state.copy(addressInput = state.addressInput.copy(value = action.address))
        // A valid address on the address step goes on to the amount.
        is WalletEvent.Address2.OnAddressValidationCheck -> state.copy(
            addressInput = state.addressInput.copy(status = action.status),
            currentStep = if (action.status == AddressInput.AddressInputStatus.EmptyStatus && state.currentStep == WithdrawStep.AddressEntryStep) {
                nextStep(state)
            } else state.currentStep,
        )
        // The offramp (bank or card) flow.
        is WalletEvent.Update.DataLoaded -> state.copy(
            offramp = state.offramp.copy(
                minLimit = action.minLimit,
                maxLimit = action.maxLimit,
                signatureRequired = action.signatureRequired,
            ),
        )
        is WalletEvent.Update.SetQuote -> state.copy(offramp = state.offramp.copy(quote = action.quote))
        is WalletEvent.Update.UpdateSelectedCountry -> state.copy(offramp = state.offramp.copy(selectedCountry = action.country))
        // A card or bank withdrawal starts with its country (the country picker, OfframpFlowStart);
        // the country picked opens its amount step.
        is WalletEvent.Update.ReturnFromCountryPicker -> state.copy(
            offramp = state.offramp.copy(selectedCountry = action.selectedCountry),
            currentStep = if (state.currentStep == WithdrawStep.ProviderTypeStep) WithdrawStep.OfframpStep.OfframpAmountPickerStep else state.currentStep,
        )
        is WalletEvent.Update.UpdatePermission -> state.copy(offramp = state.offramp.copy(cameraPermission = action.permission))
        // The confirmation's send (SendTokenReducer): running from Stop until its outcome.
        WalletEvent.Update.Stop -> state.copy(offramp = state.offramp.copy(transactionInProgress = true))
        is WalletEvent.Update.UpdateStatus -> state.copy(offramp = state.offramp.copy(isSuccess = action.isSuccess, transactionInProgress = false))
        is WalletEvent.Update.UpdateUrl -> state.copy(offramp = state.offramp.copy(url = action.url))
        // The DorbeFen (mobile money) flow.
        is WalletEvent.Merchant.MerchantsLoaded -> state.copy(dorbeFen = MerchantsUpdater(action)(state.dorbeFen))
        is WalletEvent.Merchant.OnMerchantSelected -> state.copy(dorbeFen = state.dorbeFen.copy(selectedMerchant = action.merchant))
        is WalletEvent.Merchant.SingleMerchantSelected -> state.copy(dorbeFen = state.dorbeFen.copy(selectedMerchant = action.merchant))
        is WalletEvent.MerchantTransactionDescriptionLoaded ->
            state.copy(dorbeFen = state.dorbeFen.copy(transactionDescription = action.description))
        is WalletEvent.SetDorbeFenErrorState -> state.copy(isWithdrawInProgress = false, dorbeFen = state.dorbeFen.copy(errorState = action.errorState))
        // The mobile money send (SendReducer): running from Failure, the last of the events
        // before it is submitted (an attempt), until it is sent (Disabled: the outcome) or failed.
        WalletEvent.Failure -> state.copy(isWithdrawInProgress = true, dorbeFen = state.dorbeFen.copy(numberOfTransactionAttempts = state.dorbeFen.numberOfTransactionAttempts + 1))
        WalletEvent.Disabled -> state.copy(isWithdrawInProgress = false, currentStep = WithdrawStep.DorbeFenStep.DorbeFenSuccessStep,
            dorbeFen = state.dorbeFen.copy(errorState = DorbeFen.ErrorState.NoError, numberOfTransactionAttempts = 0))
        is WalletEvent.DorbeFenProcessorLoaded -> state.copy(
            dorbeFen = state.dorbeFen.copy(
                processor = action.processor,
                isWebViewFlow = action.isWebViewFlow,
                countryCode = action.countryCode,
                isLoadingProcessor = false,
            ),
        )
        // No processor serves the user's country (Confirmed), or loading it failed (Submitted).
        WalletEvent.Confirmed, WalletEvent.Submitted -> state.copy(dorbeFen = state.dorbeFen.copy(isLoadingProcessor = false))
        is WalletEvent.InputChange.OnPhoneNumberChange ->
            state.copy(dorbeFen = state.dorbeFen.copy(phoneNumberWithoutDialCode = action.value))
        is WalletEvent.InputChange.UpdatePhoneNumberInput ->
            state.copy(dorbeFen = state.dorbeFen.copy(phoneNumberWithoutDialCode = action.value))
        // PhoneNumberClear and UsernameClear are the phone step's continue and country picker
        // buttons (MpesaPhoneScreen): P2PAddressReducer saves the number and name, so both stay.
        is WalletEvent.InputChange.OnUsernameChange -> state.copy(dorbeFen = state.dorbeFen.copy(userName = action.value))
        is WalletEvent.InputChange.UpdatePhoneNumberValidity ->
            state.copy(dorbeFen = state.dorbeFen.copy(phoneNumberValidity = action.validity))
        is WalletEvent.InputChange.UpdateSelectedCountry ->
            state.copy(dorbeFen = state.dorbeFen.copy(phoneNumberCountry = action.country))
        is WalletEvent.WebViewAction.UpdateIsLoadingWebViewData ->
            state.copy(dorbeFen = state.dorbeFen.copy(isLoadingWebViewData = action.isLoading))
        is WalletEvent.WebViewAction.UpdateWebViewAccessToken ->
            state.copy(dorbeFen = state.dorbeFen.copy(webViewAccessToken = action.token))
        is WalletEvent.WebViewAction.UpdateWebViewUrl -> state.copy(dorbeFen = state.dorbeFen.copy(webViewUrl = action.url))
        else -> state
    }

private fun hasInstructions(state: WithdrawState) = !state.selectedProvider.instructionsUrl.isNullOrEmpty()

/** Provider, its instructions page (if it has one), address, amount, confirmation, success. */
private fun nextStep(state: WithdrawState): WithdrawStep = when (state.currentStep) {
    WithdrawStep.ProvidersStep -> if (hasInstructions(state)) WithdrawStep.InstructionsStep else WithdrawStep.AddressEntryStep
    WithdrawStep.InstructionsStep -> WithdrawStep.AddressEntryStep
    WithdrawStep.AddressEntryStep -> WithdrawStep.AmountPickerStep
    WithdrawStep.AmountPickerStep -> if (state.dorbeFen.isDorbeFenFlow) WithdrawStep.DorbeFenStep.DorbeFenMerchantSelectionStep else WithdrawStep.ConfirmStep
    WithdrawStep.ConfirmStep -> WithdrawStep.SuccessStep
    WithdrawStep.SuccessStep -> WithdrawStep.Start
    // A card or bank withdrawal: amount, the quote, the provider's checkout page, confirmation, outcome.
    WithdrawStep.OfframpStep.OfframpAmountPickerStep -> WithdrawStep.OfframpStep.OfframpPreviewStep
    WithdrawStep.OfframpStep.OfframpPreviewStep -> WithdrawStep.OfframpStep.OfframpCheckoutStep
    WithdrawStep.OfframpStep.OfframpCheckoutStep -> WithdrawStep.OfframpStep.OfframpConfirmStep
    WithdrawStep.OfframpStep.OfframpConfirmStep -> WithdrawStep.OfframpStep.OfframpSuccessStep
    WithdrawStep.OfframpStep.OfframpSuccessStep -> WithdrawStep.Start
    WithdrawStep.DorbeFenStep.DorbeFenPhoneNumberStep -> WithdrawStep.AmountPickerStep
    WithdrawStep.DorbeFenStep.DorbeFenMerchantSelectionStep -> WithdrawStep.DorbeFenStep.DorbeFenConfirmStep
    WithdrawStep.DorbeFenStep.DorbeFenSuccessStep -> WithdrawStep.Start
    else -> state.currentStep
}

private fun previousStep(state: WithdrawState): WithdrawStep = when (state.currentStep) {
    WithdrawStep.ProviderTypeStep -> WithdrawStep.Start
    WithdrawStep.ProvidersStep -> WithdrawStep.ProviderTypeStep
    WithdrawStep.InstructionsStep -> WithdrawStep.ProvidersStep
    WithdrawStep.AddressEntryStep -> if (hasInstructions(state)) WithdrawStep.InstructionsStep else WithdrawStep.ProvidersStep
    WithdrawStep.AmountPickerStep -> if (state.dorbeFen.isDorbeFenFlow) WithdrawStep.DorbeFenStep.DorbeFenPhoneNumberStep else WithdrawStep.AddressEntryStep
    WithdrawStep.DorbeFenStep.DorbeFenPhoneNumberStep -> WithdrawStep.ProviderTypeStep
    WithdrawStep.DorbeFenStep.DorbeFenMerchantSelectionStep -> WithdrawStep.AmountPickerStep
    WithdrawStep.DorbeFenStep.DorbeFenConfirmStep -> WithdrawStep.DorbeFenStep.DorbeFenMerchantSelectionStep
    WithdrawStep.DorbeFenStep.DorbeFenSuccessStep -> WithdrawStep.Start
    WithdrawStep.ConfirmStep -> WithdrawStep.AmountPickerStep
    WithdrawStep.OfframpStep.OfframpAmountPickerStep -> WithdrawStep.ProviderTypeStep
    WithdrawStep.OfframpStep.OfframpPreviewStep -> WithdrawStep.OfframpStep.OfframpAmountPickerStep
    WithdrawStep.OfframpStep.OfframpCheckoutStep, WithdrawStep.OfframpStep.OfframpConfirmStep -> WithdrawStep.OfframpStep.OfframpPreviewStep
    else -> state.currentStep
}
