package app.payment.event

import app.payment.event.PaymentEvent.MerchantEvent

/**
 * The deposit slice of the app state: each result the deposit handlers send back (and each input
 * that no deposit reducer answers) set the fields their names and payloads name. An action that
 * changes nothing returns [state] itself.
 */
fun depositReducer(state: DepositState, action: Any): DepositState =
    when (action) {
        is PaymentEvent.AmountUpdated -> state.copy(amount = action.amount)
        is PaymentEvent.UserChangedAmount -> state.copy(userChangedAmount = action.userChangedAmount)
        is PaymentEvent.UpdatePermission -> state.copy(cameraPermission = action.permission)
        is PaymentEvent.ShowWarningUpdated -> state.copy(showWarning = action.showWarning)
        is PaymentEvent.ReturnedFromMethods -> state.copy(returnedFromMethods = action.returnedFromMethods)
        is PaymentEvent.ShowSuccess -> state.copy(successAmount = action.amount)
        is PaymentEvent.GoToStep -> state.copy(depositStep = action.step)
        // The flow's start (past the cloud backup check) opens on the choice of deposit type.
        PaymentEvent.Started -> state.copy(depositStep = DepositStep.TypeSelection)
        is PaymentEvent.UpdateUrl -> state.copy(depositUrl = action.url)
        is PaymentEvent.MethodSelected -> state.copy(selectedMethod = action.method)
        is PaymentEvent.MethodsFetched -> state.copy(methods = action.paymentMethods)
        is PaymentEvent.LimitLoaded -> state.copy(minLimit = action.minLimit)
        is PaymentEvent.DurationLoaded -> state.copy(durationLabel = action.duration)
        is PaymentEvent.EnableDeposit -> state.copy(depositAvailable = action.enable)
        is PaymentEvent.WalletAddressLoaded -> state.copy(walletAddress = action.walletAddress)
        is PaymentEvent.CountryDataLoaded ->
            state.copy(selectedCountry = action.currentCountry, selectedCurrency = action.fiatCurrency)
        is PaymentEvent.DorbeFenCountryDataLoaded ->
            state.copy(selectedCountry = action.selectedCountry, selectedCurrency = action.selectedCurrency)
        is PaymentEvent.ReturnFromCountryPicker ->
            state.copy(selectedCountry = action.selectedCountry.code, selectedCurrency = action.selectedCountry.currency)
        is PaymentEvent.WithdrawProvidersLoaded ->
            state.copy(cryptoExchangeProviders = action.providers.cryptoExchangeProviders, isLoadingDepositTypes = false)
        PaymentEvent.WithdrawProvidersLoadingFailed -> state.copy(isLoadingDepositTypes = false)
        // The flow was dismissed or reset, or a deposit starts (the last one left open as the app closed): it starts from the beginning.
        PaymentEvent.StateReset, PaymentEvent.Reset, is app.analytics2.StartDepositFlow -> DepositState.EMPTY
        is MerchantEvent -> merchant(state, action)
        else -> state
    }

/** The P2P (DorbeFen) part of the deposit. */
private fun merchant(state: DepositState, action: MerchantEvent): DepositState {
    val dorbeFen = state.dorbeFen
    val new = when (action) {
        MerchantEvent.Reset -> DorbeFen.INITIAL
        MerchantEvent.MerchantLoading -> dorbeFen.copy(isLoadingMerchants = true)
        MerchantEvent.MerchantReady -> dorbeFen.copy(isLoadingMerchants = false)
        is MerchantEvent.MerchantsLoaded -> dorbeFen.copy(merchants = action.merchants, isLoadingMerchants = false)
        is MerchantEvent.OnMerchantSelected -> dorbeFen.copy(selectedMerchant = action.merchant)
        is MerchantEvent.SingleMerchantSelected -> dorbeFen.copy(selectedMerchant = action.merchant)
        // The web view flow decides which screen follows a chosen merchant.
        is MerchantEvent.ProcessorLoaded ->
            dorbeFen.copy(processor = action.processor, isLoadingProcessor = false, isWebViewFlow = action.isWebViewFlow)
        MerchantEvent.ProcessorEmpty, MerchantEvent.ProcessorLoadingFailed -> dorbeFen.copy(isLoadingProcessor = false)
        is MerchantEvent.LoadMerchantTransactionDescription -> dorbeFen.copy(isLoadingTransactionDescription = true)
        is MerchantEvent.MerchantTransactionDescriptionLoaded ->
            dorbeFen.copy(merchantTransactionDescription = action.description, isLoadingTransactionDescription = false)
        is MerchantEvent.ExchangeRateLoaded ->
            // An answer with no description (DescribeMerchantTransactionQuery's EMPTY) has no rate: None.
            dorbeFen.copy(unitExchangeRate = action.unitExchangeRate, ratesStatus = if (action.unitExchangeRate.isEmpty()) RatesStatus.RatesStatusNone else RatesStatus.RatesStatusLoaded)
        is MerchantEvent.PendingTransactionLoaded ->
            dorbeFen.copy(pendingMerchantTransaction = action.pendingMerchantTransaction)
        // Any non-empty code counts as valid; its format is not checked.
        is MerchantEvent.OnConfirmationCodeChanged ->
            dorbeFen.copy(confirmationCode = action.code, isConfirmationCodeValid = action.code.isNotEmpty())
        is MerchantEvent.UpdateDorbeFenWebViewUrl -> dorbeFen.copy(webViewData = dorbeFen.webViewData.copy(webViewUrl = action.url))
        is MerchantEvent.UpdateDorbeFenWebViewDataLoading -> dorbeFen.copy(isWebViewDataLoading = action.isLoading)
        is MerchantEvent.UpdateDorbeFenWebViewAccessToken ->
            dorbeFen.copy(webViewData = dorbeFen.webViewData.copy(webViewAccessToken = action.accessToken))
        else -> dorbeFen
    }
    return if (new === dorbeFen) state else state.copy(dorbeFen = new)
}
