/*
 * Turns withdraw-flow actions into store effects for a web view page that handles a peer-to-peer
 * withdrawal through a selected merchant. JSON messages from the page arrive in
 * OnDorbeFenWebViewEvent and become follow-up actions. Two of them, OpenMerchantContact and
 * SendDorbeFenTransaction, come back through this same reducer and launch coroutines that receive
 * the reducer itself. WebViewReload builds the page URL from WithdrawState, the stored user
 * addresses and a conversion quote, then publishes it once a web view access token is known.
 * Addresses written by an executeTransaction message are the ones a later reload reads back.
 */
package app.p2p.coroutines

import webview.QueryWebViewAccessTokenUseCase as ConfigStore
import android.net.Uri
import app.bloc.Reducer
import app.functional.Either
import app.identity.query.GetLoggedInUsername
import app.identity.query.WalletAddressQuery
import app.logging2.LogFormatter
import app.login.SendCryptoTransaction
import app.logging2.LogTag
import app.logging2.Logger2
import app.offramp.WalletEvent
import app.offramp.WalletEvent.WebViewAction.GoToBiometrics
import app.offramp.WalletEvent.WebViewAction.HideWebViewBottomSheet
import app.offramp.WalletEvent.WebViewAction.OnDorbeFenWebViewEvent
import app.offramp.WalletEvent.WebViewAction.OpenMerchantContact
import app.offramp.WalletEvent.WebViewAction.SendDorbeFenTransaction
import app.offramp.WalletEvent.WebViewAction.ShowWebViewBottomSheet
import app.offramp.WalletEvent.WebViewAction.UpdateIsLoadingWebViewData
import app.offramp.WalletEvent.WebViewAction.UpdateWebViewUrl
import app.offramp.WalletEvent.WebViewAction.WebViewLoadingFailed
import app.offramp.WalletEvent.WebViewAction.WebViewReload
import app.offramp.WithdrawState
import app.dorbefen.SendMessageUseCase
import app.dorbefen.SetVirtualUserSecretUseCase
import app.dorbefen.SetVirtualUserTokenUseCase
import app.dorbefen.VirtualUserSecretProvider
import app.dorbefen.VirtualUserTokenProvider
import app.backup.flow.NavigationAction
import app.store.middleware.StoreEffect
import app.wallet2.ConvertCryptoUseCase
import app.webview2.WebViewAccessToken
import app.webview2.SignInTarget as WebViewAccessTokenRequest
import com.lanbetor.common.util.Strings
import effects.Effects
import org.json.JSONObject
import p2p.webview.DorbeFenConfig
import protectwallet.ProtectWalletAction
import withdraw.model.MerchantTransactionDescription

/**
 * Holds no state of its own; every decision is made from the incoming WithdrawState and action.
 * The reducer instance is passed to MerchantContactMessageCoroutine and P2pTransactionCoroutine,
 * so its internal members are visible to them.
 */
class DorbeFenReducer(
    internal val sendTokenByWalletAddress: SendCryptoTransaction,
    internal val myWalletAddressQuery: WalletAddressQuery,
    private val getMerchantTransactionDescription: ConvertCryptoUseCase,
    internal val contactMerchant: SendMessageUseCase,
    private val dorbeFenWebViewUrlMapper: DorbeFenConfig,
    private val myIdQuery: GetLoggedInUsername,
    private val queryWebViewAccessToken: ConfigStore,
    private val getDorbeFenUserAddress: VirtualUserTokenProvider,
    private val getDorbeFenUserSupportAddress: VirtualUserSecretProvider,
    private val setDorbeFenUserAddress: SetVirtualUserTokenUseCase,
    private val setDorbeFenUserSupportAddress: SetVirtualUserSecretUseCase,
    internal val logger: Logger2,
    internal val getString: Strings,
) : Reducer<WithdrawState> {

    /**
     * Only persists the two addresses, main first and support second; it sends nothing itself.
     * Each setter is awaited before the next one runs.
     */
    internal suspend fun sendTokens(userAddress: String, userAddressSupport: String) {
        setDorbeFenUserAddress.invoke(userAddress)
        setDorbeFenUserSupportAddress.invoke(userAddressSupport)
    }

    /**
     * Publishes the URL first and only then clears the loading flag. This is the sole place in
     * this reducer that sets the flag to false.
     */
    private fun loadUrlEffect(url: String) = Effects.combine(
        Effects.action { UpdateWebViewUrl(url) },
        Effects.action { UpdateIsLoadingWebViewData(false) },
    )

    /**
     * Actions not listed here fall through to NoEffect, so other reducers sharing the store can
     * handle them.
     */
    override fun reduce(
        state: WithdrawState,
        action: Any,
    ): StoreEffect =
        when (action) {
            is OnDorbeFenWebViewEvent -> {
                val message = action.message
                val onTransactionSuccess = action.onTransactionSuccess
                val onTransactionFailure = action.onTransactionFailure

                // Any failure while parsing or dispatching the message is caught below, so a
                // malformed page message never escapes the reducer.
                try {
                    // The constructor throws when the message is not a JSON object, which lands in
                    // the catch branch.
                    val jsonData = JSONObject(message)
                    // get throws when the key is absent, so a message without an action is logged
                    // and ignored. The value is compared by equality with strings, so a non-string
                    // value such as 1 matches no branch.
                    val messageAction = jsonData.get("action")

                    when {
                        messageAction == "backToFlow" -> {
                            Effects.action { GoToBiometrics }
                        }

                        // The contact is not opened here; the action is dispatched back into this
                        // reducer, where the OpenMerchantContact branch launches the messaging
                        // coroutine.
                        messageAction == "whatsApp" -> {
                            val userAddress = getStringParam("userAddress", jsonData)
                            val userAddressSupport = getStringParam("userAddressSupport", jsonData)

                            Effects.action { OpenMerchantContact(userAddress, userAddressSupport) }
                        }

                        messageAction == "executeTransaction" -> {
                            // A missing key yields an empty string, so the transaction is still
                            // dispatched, with empty addresses in that case.
                            val userAddress = getStringParam("userAddress", jsonData)
                            val userAddressSupport = getStringParam("userAddressSupport", jsonData)

                            // The two addresses are stored first through the setters, which
                            // WebViewReload reads back into FiatUserAddress and
                            // FiatUserAddressSupport. The transfer itself is then dispatched as a
                            // wrapped SendDorbeFenTransaction action.
                            Effects.combine(
                                Effects.sideEffect { sendTokens(userAddress, userAddressSupport) },
                                Effects.action { ProtectWalletAction(SendDorbeFenTransaction(userAddress, userAddressSupport, onTransactionSuccess, onTransactionFailure)) },
                            )
                        }

                        // Any other action name, such as an unknown one, gives NoEffect without
                        // logging.
                        messageAction == "exitFlow" -> {
                            Effects.action { NavigationAction.GoToIntro }
                        }

                        else -> StoreEffect.NoEffect
                    }
                } catch (exception: Exception) {
                    // The raw message is logged together with the exception to help diagnose what
                    // the page sent.
                    logger.logVerbose(
                        LogFormatter.format(LogTag.Deposit, "Parsing error $exception\nwith message: $message"),
                    )
                    StoreEffect.NoEffect
                }
            }

            is WebViewLoadingFailed -> {
                logger.logVerbose(
                    LogFormatter.format(LogTag.Deposit, action.reason),
                )
                // The web view sheet is hidden, and its loading flag is left as it was.
                Effects.action { HideWebViewBottomSheet }
            }

            is OpenMerchantContact -> {
                // The amount text joins the crypto amount and its currency with one space; for
                // example, "12.5" and "ABC" give "12.5 ABC". Phone number and amounts come from
                // the current state, not from the action.
                Effects.launch(
                    MerchantContactMessageCoroutine(
                        this,
                        state.dorbeFen.selectedMerchant.phoneNumber,
                        state.dorbeFen.transactionDescription.amountCrypto + " " + state.dorbeFen.transactionDescription.currencyCrypto,
                        action.userAddress,
                        action.userSupportAddress,
                    ),
                )
            }

            is SendDorbeFenTransaction -> {
                // The success and failure callbacks originate in the OnDorbeFenWebViewEvent that
                // produced this action and are forwarded unchanged, together with a snapshot of
                // the current state.
                Effects.launch(
                    P2pTransactionCoroutine(
                        state,
                        this,
                        action.userAddress,
                        action.userSupportAddress,
                        action.onTransactionFailure,
                        action.onTransactionSuccess,
                    ),
                )
            }

            WebViewReload -> {
                // The sheet is hidden and shown again, and the launched block then rebuilds the
                // URL. Only its success path clears the loading flag via loadUrlEffect. If the
                // token query fails, it dispatches WebViewLoadingFailed instead, which hides the
                // sheet again.
                Effects.combine(
                    Effects.action { HideWebViewBottomSheet },
                    Effects.action { ShowWebViewBottomSheet },
                    Effects.launch {
                        // bind unwraps the Right value of each Either result. The user id is
                        // needed as the UserId query parameter.
                        val userId = myIdQuery().bind()
                        // A description already held in state is reused, and the conversion use
                        // case is asked for a quote only while the description equals EMPTY.
                        val merchantDescription = if (state.dorbeFen.transactionDescription == MerchantTransactionDescription.EMPTY) {
                            getMerchantTransactionDescription(
                                ConvertCryptoUseCase.Request(
                                    amountCrypto = state.selectedAmount.amount.toWholeAmount().toPlainString(),
                                    currency = state.dorbeFen.processor.currency,
                                ),
                            )
                        } else {
                            // Wrapping the cached value in Either.Right lets both branches go
                            // through the same bind.
                            Either.Right(state.dorbeFen.transactionDescription)
                        }.bind()
                        // These are the values last written by sendTokens, or whatever the
                        // providers hold before any transaction message.
                        val userAddress = getDorbeFenUserAddress().bind()
                        val userAddressSupport = getDorbeFenUserSupportAddress().bind()

                        // The URL is the configured base with a withdraw path segment;
                        // appendQueryParameter encodes each key and value. Field names, masks,
                        // validation patterns and error texts for both address fields come from
                        // the processor, so the page renders the form the processor defines.
                        val url = Uri.parse(dorbeFenWebViewUrlMapper.dorbeFenBaseUrl).buildUpon()
                            .appendPath("withdraw")
                            .appendQueryParameter("UserId", userId)
                            .appendQueryParameter("Platform", "android")
                            .appendQueryParameter("AppVersion", dorbeFenWebViewUrlMapper.appVersion.get())
                            .appendQueryParameter("Language", dorbeFenWebViewUrlMapper.localeProvider.currentLanguageTag())
                            .appendQueryParameter("Country", state.dorbeFen.processor.countryCode)
                            .appendQueryParameter("PaymentMethodName", state.dorbeFen.processor.name)
                            .appendQueryParameter("CountryDialCode", state.dorbeFen.phoneNumberCountry.dialCode)

                            .appendQueryParameter("FiatUserAddressNameMain", state.dorbeFen.processor.userAddressField.name)
                            .appendQueryParameter("FiatUserAddressNameSupport", state.dorbeFen.processor.userAddressSupportField.name)

                            .appendQueryParameter("FiatUserAddressPrefill", state.dorbeFen.processor.userAddressField.prefilledValue)
                            .appendQueryParameter("FiatUserAddressMask", state.dorbeFen.processor.userAddressField.mask)
                            .appendQueryParameter("FiatUserAddressSeparator", state.dorbeFen.processor.userAddressField.separator)
                            .appendQueryParameter("FiatUserAddressValidation", state.dorbeFen.processor.userAddressField.validationRegexp)
                            .appendQueryParameter("FiatUserAddressErrorMessage", state.dorbeFen.processor.userAddressField.errorText)
                            .appendQueryParameter("FiatUserAddressType", state.dorbeFen.processor.userAddressField.type.getValue())

                            .appendQueryParameter("FiatUserAddressSupportPrefill", state.dorbeFen.processor.userAddressSupportField.prefilledValue)
                            .appendQueryParameter("FiatUserAddressSupportMask", state.dorbeFen.processor.userAddressSupportField.mask)
                            .appendQueryParameter("FiatUserAddressSupportSeparator", state.dorbeFen.processor.userAddressSupportField.separator)
                            .appendQueryParameter("FiatUserAddressSupportValidation", state.dorbeFen.processor.userAddressSupportField.validationRegexp)
                            .appendQueryParameter("FiatUserAddressSupportErrorMessage", state.dorbeFen.processor.userAddressSupportField.errorText)
                            .appendQueryParameter("FiatUserAddressSupportType", state.dorbeFen.processor.userAddressSupportField.type.getValue())
                            .appendQueryParameter("FiatUserAddress", userAddress)
                            .appendQueryParameter("FiatUserAddressSupport", userAddressSupport)

                            .appendQueryParameter("FiatAgentAddressNameMain", state.dorbeFen.processor.agentAddressField.name)

                            .appendQueryParameter("AgentImage", state.dorbeFen.selectedMerchant.imageUrl)
                            .appendQueryParameter("AgentName", state.dorbeFen.selectedMerchant.userName)
                            .appendQueryParameter("AgentVerified", state.dorbeFen.selectedMerchant.isVerified.toString())

                            .appendQueryParameter(
                                "AmountFiat",
                                dorbeFenWebViewUrlMapper.currencyConverter.formatFiatAmount(
                                    decimals = 2,
                                    amount = merchantDescription.amount,
                                ),
                            )
                            .appendQueryParameter("CurrencyCode", state.dorbeFen.processor.currency)
                            .appendQueryParameter(
                                "AmountCrypto",
                                dorbeFenWebViewUrlMapper.currencyConverter.formatFiatAmount(
                                    decimals = 2,
                                    amount = merchantDescription.amountCrypto,
                                ),
                            )
                            .appendQueryParameter(
                                "ExchangeRate",
                                dorbeFenWebViewUrlMapper.currencyConverter.formatFiatAmount(
                                    decimals = 2,
                                    amount = run {
                                        // All three amounts passed to the page go through
                                        // formatFiatAmount with two decimals, including the crypto
                                        // amount and this rate.
                                        val exchangeRate = merchantDescription.exchangeRate
                                        // The commission is looked up for the selected whole
                                        // amount, converted to its string form.
                                        val commission = state.dorbeFen.processor.commissionWithdraw
                                            .commissionFor(state.selectedAmount.amount.toWholeAmount().toString())
                                            .toString()
                                        // Exchange rate reduced by the commission percentage
                                        val rate = exchangeRate.toDoubleOrNull() ?: 0.0
                                        // Unparseable text falls back to 0.0. A bad rate therefore
                                        // gives 0.0, while a bad commission leaves the rate
                                        // unreduced. Example: rate 50.0 and commission 2.0 give (1
                                        // - 0.02) * 50.0 = 49.0.
                                        val commissionPercent = commission.toDoubleOrNull() ?: 0.0
                                        ((1.0 - commissionPercent * 0.01) * rate).toString()
                                    },
                                ),
                            )
                            .build()
                            .toString()

                        when {
                            // With a token already in state, the URL is published at once.
                            // Otherwise a token is requested first, and its Right result is used
                            // only as a success signal.
                            state.dorbeFen.webViewAccessToken != WebViewAccessToken.EMPTY -> loadUrlEffect(url)
                            else -> when (val result = queryWebViewAccessToken.execute(WebViewAccessTokenRequest.SignInError)) {
                                is Either.Right -> loadUrlEffect(url)
                                is Either.Left -> Effects.action {
                                    // The Left value is embedded in the reason, which the
                                    // WebViewLoadingFailed branch logs before hiding the sheet.
                                    WebViewLoadingFailed("WebView access token loading failed: ${result.value}")
                                }
                            }
                        }
                    },
                )
            }

            else -> StoreEffect.NoEffect
        }

    /**
     * Never throws: a missing key yields an empty string, and any exception is logged and also
     * turned into an empty string. Callers therefore always get a non-null value.
     */
    private fun getStringParam(param: String, json: JSONObject): String {
        return try {
            json.optString(param) ?: ""
        } catch (exception: Exception) {
            logger.logVerbose(
                LogFormatter.format(LogTag.Deposit, "Parsing parameter $param failed with following error: $exception"),
            )

            ""
        }
    }
}
