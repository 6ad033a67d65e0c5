/*
 * Runs the P2P deposit's loading work, and every action also reaches a list of sub-reducers. Each
 * handled action launches background blocks whose results are further merchant actions. A
 * description request yields the loaded description, which in the web view flow yields the web
 * app's URL. Showing merchant selection loads any pending deposit and the merchant list. A loaded
 * processor loads the unit rate and, in the web view flow, the access token. depositReducer stores
 * each result.
 */
package app.p2p3

import android.net.Uri
import app.bloc.Reducer
import app.dorbefen.GetDorbeFenPaymentMethods
import app.payments.FlowType
import app.deposit.mapper.DepositStringSource
import app.deposit.mapper.P2pConfig
import app.deposit3.DepositSummaryUseCase
import app.dorbefen.VirtualUserIdProvider
import app.identity.query.GetLoggedInUsername
import app.logging2.LogFormatter
import app.logging2.LogTag
import app.logging2.Logger2
import app.payment.event.DepositState
import app.payment.event.PaymentEvent.MerchantEvent
import app.payments.PendingMerchantTransaction
import app.store.middleware.StoreEffect
import app.wallet2.ConvertCryptoUseCase
import app.wallet2.ConvertFiatUseCase
import app.webview2.SignInTarget
import effects.Effects
import reducers.combineResults
import webview.QueryWebViewAccessTokenUseCase

/**
 * The P2P (DorbeFen) deposit: loads what the merchant screens show (the transaction's description,
 * the unit exchange rate, a pending deposit, the web app's access token) and hands every action to
 * [reducers] too (merchant effects, flow, merchant contact, web view), in that order.
 */
class DorbeFenReducer(
    private val reducers: List<Reducer<DepositState>>,
    private val convertFiatUseCase: ConvertFiatUseCase,
    private val depositSummaryUseCase: DepositSummaryUseCase,
    private val depositStringSource: DepositStringSource,
    private val p2PConfig: P2pConfig,
    private val configStore: QueryWebViewAccessTokenUseCase,
    private val convertCryptoUseCase: ConvertCryptoUseCase,
    private val virtualUserIdProvider: VirtualUserIdProvider,
    private val getLoggedInUsername: GetLoggedInUsername,
    private val logger: Logger2,
    private val getDorbeFenPaymentMethods: GetDorbeFenPaymentMethods,
) : Reducer<DepositState> {

    /**
     * Both halves see the same state and action; this reducer's own effect comes first in the
     * combine, the sub-reducers' combined results second.
     */
    override fun reduce(state: DepositState, action: Any): StoreEffect =
        Effects.combine(own(state, action), reducers.combineResults(state, action))

    private fun own(state: DepositState, action: Any): StoreEffect = when (action) {
        is MerchantEvent.LoadMerchantTransactionDescription -> Effects.launch {
            // Converts the requested fiat amount in the processor's currency. The description
            // carries amount, amountCrypto and exchangeRate, all read when the web app URL is
            // built below.
            val description = convertFiatUseCase(
                ConvertFiatUseCase.Request(action.amount, state.dorbeFen.processor.currency),
            ).unwrap()
            // depositReducer stores this and clears isLoadingTransactionDescription. The same
            // action also reaches the branch below, which in the web view flow opens the web app.
            MerchantEvent.MerchantTransactionDescriptionLoaded(description)
        }

        // A deposit the user started earlier and has not finished is shown before a new one; the
        // merchants of the processor's country are listed, each marked with whether it takes the amount.
        MerchantEvent.OnMerchantSelectionShown -> Effects.combine(
            Effects.launch {
                val pending = depositSummaryUseCase().unwrap()
                // EMPTY stands for no pending deposit; the block then yields null instead of an
                // action.
                if (pending != PendingMerchantTransaction.EMPTY) MerchantEvent.PendingTransactionLoaded(pending) else null
            },
            Effects.launch {
                // Merchants are asked for the typed amount, the deposit flow type and the
                // processor's country code.
                val request = GetDorbeFenPaymentMethods.PaymentMethodsRequest(state.amount, FlowType.Deposit, state.dorbeFen.processor.countryCode)
                MerchantEvent.MerchantsLoaded(getDorbeFenPaymentMethods.execute(request).unwrap())
            },
        )

        // In the web view flow the P2P web app is opened for the chosen merchant and the described amount.
        is MerchantEvent.MerchantTransactionDescriptionLoaded -> if (state.dorbeFen.isWebViewFlow) Effects.launch {
            val description = action.description
            // Set by OnMerchantSelected or SingleMerchantSelected in depositReducer before the
            // flow reducer asks for the description.
            val merchant = state.dorbeFen.selectedMerchant
            // Appends a "deposit" path segment and one query parameter per field, with Uri.Builder
            // encoding each value. The fiat amount, crypto amount and rate each go through
            // formatFiatAmount with 2 decimals.
            val url = Uri.parse(p2PConfig.dorbeFenBaseUrl).buildUpon()
                .appendPath("deposit")
                .appendQueryParameter("UserId", getLoggedInUsername().unwrap())
                .appendQueryParameter("TransactionId", virtualUserIdProvider().unwrap())
                .appendQueryParameter("Platform", "android")
                .appendQueryParameter("AppVersion", p2PConfig.appVersion.get())
                .appendQueryParameter("Language", p2PConfig.localeProvider.currentLanguageTag())
                .appendQueryParameter("Country", state.dorbeFen.processor.countryCode)
                .appendQueryParameter("PaymentMethodName", state.dorbeFen.processor.name)
                .appendQueryParameter("AgentImage", merchant.imageUrl)
                .appendQueryParameter("AgentName", merchant.userName)
                .appendQueryParameter("AgentVerified", merchant.isVerified.toString())
                .appendQueryParameter("AmountFiat", p2PConfig.currencyConverter.formatFiatAmount(decimals = 2, amount = description.amount))
                .appendQueryParameter("CurrencyCode", state.dorbeFen.processor.currency)
                .appendQueryParameter("AmountCrypto", p2PConfig.currencyConverter.formatFiatAmount(decimals = 2, amount = description.amountCrypto))
                .appendQueryParameter("ExchangeRate", p2PConfig.currencyConverter.formatFiatAmount(decimals = 2, amount = description.exchangeRate))
                .build().toString()
            // The URL is set and the loading flag cleared in one combined effect. Outside the web
            // view flow the description only goes to state.
            Effects.combine(
                Effects.action { MerchantEvent.UpdateDorbeFenWebViewUrl(url) },
                Effects.action { MerchantEvent.UpdateDorbeFenWebViewDataLoading(false) },
            )
        } else StoreEffect.NoEffect

        is MerchantEvent.ProcessorLoaded -> Effects.combine(
            Effects.launch {
                // The rate of one crypto unit, in the processor's currency.
                val unit = convertCryptoUseCase(ConvertCryptoUseCase.Request("1", action.processor.currency)).unwrap()
                // An empty rate makes depositReducer mark RatesStatusNone. DepositFlowReducer then
                // turns that into the rate-unknown sheet on the next merchant choice.
                MerchantEvent.ExchangeRateLoaded(unit.exchangeRate)
            },
            if (action.isWebViewFlow) {
                // Only the web view flow needs the access token, so only then is this second block
                // launched.
                Effects.launch {
                    logger.debug(LogFormatter.format(LogTag.DepositTag, "Loading the P2P web app access token"))
                    MerchantEvent.UpdateDorbeFenWebViewAccessToken(configStore.execute(SignInTarget.SignInError).unwrap())
                }
            } else {
                StoreEffect.NoEffect
            },
        )

        else -> StoreEffect.NoEffect
    }
}
