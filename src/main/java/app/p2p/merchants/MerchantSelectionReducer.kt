/*
 * Turns withdraw-flow actions into store effects for choosing a merchant, and reads the passed
 * state without changing it. A merchants request starts one batch of three effects. The first
 * fetches an access token, but only when the state marks a web view flow. The second emits the
 * merchant picker screen. The third loads merchants for the selected amount and country, sends an
 * analytics outcome and publishes the list. When exactly one merchant can process the amount, that
 * batch also selects it. Selecting a merchant logs and goes back, Expanded loads a transaction
 * description, PRIMARY goes back and then to import, and anything else yields no effect.
 */
package app.p2p.merchants

import webview.QueryWebViewAccessTokenUseCase as ConfigStore
import analytics3.AnalyticsEvent
import analytics3.Screen
import app.backup.flow.NavigationAction
import app.bloc.Reducer
import app.functional.Either
import app.logging2.LogFormatter
import app.logging2.LogTag
import app.logging2.Logger2
import app.offramp.WalletEvent
import app.offramp.WithdrawState
import app.dorbefen.GetDorbeFenPaymentMethods
import app.payments.FlowType
import app.store.middleware.StoreEffect
import app.wallet2.ConvertCryptoUseCase
import app.webview2.SignInTarget as WebViewAccessTokenRequest
import effects.Effects
import legal.virtual.ModalButtonAction as BarcodeWriterDispatcher

/**
 * Keeps no state of its own; each constructor dependency is called only from the effects built in
 * reduce.
 */
class MerchantSelectionReducer(
    private val loadDorbeFenMerchants: GetDorbeFenPaymentMethods,
    private val queryWebViewAccessToken: ConfigStore,
    private val getMerchantTransactionDescription: ConvertCryptoUseCase,
    private val logger: Logger2
) : Reducer<WithdrawState> {
    /**
     * Object actions are matched by equality and OnMerchantSelected by type; any other action
     * falls through to NoEffect.
     */
    override fun reduce(state: WithdrawState, action: Any): StoreEffect {
        return when (action) {
            WalletEvent.Merchant.MerchantsRequested -> Effects.suspending {
                // These values come from the state handed to this reduce call and are captured by
                // the lambdas below.
                val webViewFlow = state.dorbeFen.isWebViewFlow
                // Despite the variable name, this holds the selected amount, converted by
                // toWholeAmount and rendered by toPlainString; the merchant request, the log line
                // and analytics all use it.
                val selectedCurrencyCode = state.selectedAmount.amount.toWholeAmount().toPlainString()
                val fiatAppName = state.dorbeFen.processor.fiatAppName
                val countryCode = state.dorbeFen.countryCode

                Effects.batch(
                    Effects.suspending {
                        // Outside the web view flow no token is requested, and a Left result is
                        // dropped, so no action reaches the store in either case.
                        if (!webViewFlow) {
                            StoreEffect.NoEffect
                        } else {
                            when (val result = queryWebViewAccessToken.execute(WebViewAccessTokenRequest.SignInError)) {
                                is Either.Right -> Effects.action {
                                    WalletEvent.WebViewAction.UpdateWebViewAccessToken(
                                        result.value
                                    )
                                }
                                is Either.Left -> StoreEffect.NoEffect
                            }
                        }
                    },
                    Effects.action { Screen.WithdrawMpesaMerchantPicker },
                    Effects.suspending {
                        // The request carries the amount string, the Withdraw flow type and the
                        // country code, and unwrap turns the returned Either into the merchant
                        // list.
                        val merchants = loadDorbeFenMerchants.execute(
                            GetDorbeFenPaymentMethods.PaymentMethodsRequest(
                                selectedCurrencyCode,
                                FlowType.Withdraw,
                                countryCode
                            )
                        ).unwrap()
                        // Reports the total and the processable count; with 5 merchants online, 2
                        // of which can process the amount, the message reads "There are 5
                        // merchants online, of which 2 ...".
                        logger.logDebug(
                            LogFormatter.format(
                                LogTag.WithdrawTag,
                                "There are ${merchants.size} merchants online, of which ${merchants.count { it.canProcessAmount }} merchants can process amount: $selectedCurrencyCode"
                            )
                        )
                        // Non-null only when exactly one merchant can process the amount, even if
                        // others are online; with zero or two or more qualifying it is null.
                        val singleMerchant =
                            merchants.singleOrNull { it.canProcessAmount }
                        Effects.batch(
                            if (merchants.isEmpty()) {
                                // The three analytics branches are exclusive: an empty list, at
                                // least one merchant able to process, or merchants online but none
                                // able.
                                Effects.action { AnalyticsEvent.DorbeFenMerchantsNotAvailable("withdraw") }
                            } else {
                                if (merchants.any { it.canProcessAmount }) {
                                    Effects.action {
                                        AnalyticsEvent.DorbeFenMerchantsAvailable(
                                            source = "withdraw",
                                            amount = selectedCurrencyCode
                                        )
                                    }
                                } else {
                                    Effects.action {
                                        AnalyticsEvent.DorbeFenNoMerchantsAvailableForAmount(
                                            source = "withdraw",
                                            amount = selectedCurrencyCode
                                        )
                                    }
                                }
                            },
                            Effects.action { WalletEvent.Merchant.MerchantsLoaded(merchants) },
                            if (singleMerchant != null) {
                                // The modal and SingleMerchantSelected are sent together, so the
                                // lone merchant is selected without a tap from the user.
                                Effects.batch(
                                    Effects.action {
                                        NavigationAction.ShowDorbeFenSingleMerchantModal(
                                            merchantName = singleMerchant.userName,
                                            isVerified = singleMerchant.isVerified,
                                            imageUrl = singleMerchant.imageUrl,
                                            fiatAppName = fiatAppName
                                        )
                                    },
                                    Effects.action {
                                        WalletEvent.Merchant.SingleMerchantSelected(
                                            singleMerchant
                                        )
                                    }
                                )
                            } else {
                                // With zero or several qualifying merchants, the user chooses from
                                // the loaded list.
                                StoreEffect.NoEffect
                            }
                        )
                    }
                )
            }
            is WalletEvent.Merchant.OnMerchantSelected -> {
                // Only the merchant id is logged; the merchant object itself is not forwarded by
                // this branch.
                logger.logDebug(
                    LogFormatter.format(
                        LogTag.WithdrawTag,
                        "User selected merchant with id: ${action.merchant.userId}"
                    )
                )

                // Returns to the previous screen after the log line.
                Effects.action { WalletEvent.Back }
            }
            WalletEvent.Expanded -> {
                val fiatCurrency = state.dorbeFen.processor.currency
                // Derived the same way as in MerchantsRequested, so both requests use the same
                // amount string.
                val amount = state.selectedAmount.amount.toWholeAmount().toPlainString()
                Effects.suspending {
                    // The use case is called through invoke, with the amount string as
                    // amountCrypto and the processor currency.
                    val merchantTransactionDescription = getMerchantTransactionDescription(
                        ConvertCryptoUseCase.Request(
                            amountCrypto = amount,
                            currency = fiatCurrency
                        )
                    ).unwrap()
                    Effects.action {
                        WalletEvent.MerchantTransactionDescriptionLoaded(
                            merchantTransactionDescription
                        )
                    }
                }
            }
            // Back comes first and GoToImport second in the batch.
            BarcodeWriterDispatcher.PRIMARY -> {
                Effects.batch(
                    Effects.action { WalletEvent.Back },
                    Effects.action { NavigationAction.GoToImport }
                )
            }
            else -> {
                StoreEffect.NoEffect
            }
        }
    }
}
