/*
 * Turns wallet-wide and per-token option selections into store effects. Each recognized selection
 * combines a short haptic vibration with an action that starts the matching flow. The reducer
 * never reads or changes the option list it receives, so it only maps actions to effects.
 * Wallet-wide selections fall back to USDC wherever a token is needed, while per-token selections
 * pass the chosen symbol through. Any other action produces no effect at all.
 */
package app.home.actions

import app.analytics2.ElementTag
import app.analytics2.StartDepositFlow
import app.bloc.ReducerOf as Reducer
import app.menu2.AdditionalOption
import app.menu2.TransactionType
import app.payment.PaymentFlow
import payment.ProgressState as PaymentFlowType
import app.store.middleware.StoreEffect
import app.token.flow.StartBuyFlow
import app.token.flow.StartBuyTokenFlow
import app.token.flow.StartSellFlow
import app.token.flow.StartSellTokenFlow
import app.transfer.TokenFlowState
import app.wallet.tokens.WalletTokens.TokenSymbol
import app.wallet5.TokenOptionSelectedAction
import app.wallet5.WalletOptionSelectedAction
import app.withdraw2.StartWithdrawFlow
import effects.Effects
import haptics.Haptics
import qrcode.scanner.QrCodeScannerAction

class ActionEffectReducer(
    private val hapticFeedback: Haptics
) : Reducer<List<AdditionalOption>, Any> {

    /**
     * The result depends only on the action's class and its type field, not on the state list.
     */
    override fun reduce(state: List<AdditionalOption>, action: Any): StoreEffect {
        return when (action) {
            is WalletOptionSelectedAction ->
                Effects.combine(
                    Effects.fromSuspend {
                        // The vibration runs as a suspend effect alongside the navigation effect
                        // for every transaction type in this branch.
                        hapticFeedback.vibrateShortPattern()
                    },
                    when (action.type) {
                        TransactionType.BUY -> Effects.fromAction { StartBuyFlow }
                        TransactionType.SELL -> Effects.fromAction { StartSellFlow }
                        // SEND carries no token here, so the transfer flow starts in its default
                        // state.
                        TransactionType.SEND -> Effects.fromAction {
                                TokenFlowState.DefaultTokenFlowState
                        }
                        TransactionType.RECEIVE -> Effects.fromAction {
                            QrCodeScannerAction.StartQrCodeScannerFlow(
                                PaymentFlowType.SHOW_QR_CODE,
                                PaymentFlow.Token2(TokenSymbol.USDC.value)
                            )
                        }
                        TransactionType.DEPOSIT -> Effects.fromAction {
                            // The deposit flow is tagged with the wallet tab's more-options
                            // element as its analytics source.
                            StartDepositFlow(
                                source = ElementTag.WalletTabMoreOptions,
                                false
                            )
                        }
                        TransactionType.WITHDRAW -> Effects.fromAction {
                            StartWithdrawFlow(
                                tokenSymbol = TokenSymbol.USDC.value
                            )
                        }
                        TransactionType.PAY -> Effects.fromAction {
                            QrCodeScannerAction.StartQrCodeScannerFlow(
                                PaymentFlowType.SCAN,
                                PaymentFlow.Token2(TokenSymbol.USDC.value)
                            )
                        }
                    }
                )
            is TokenOptionSelectedAction ->
                Effects.combine(
                    Effects.fromSuspend {
                        hapticFeedback.vibrateShortPattern()
                    },
                    when (action.type) {
                        TransactionType.BUY -> Effects.fromAction {
                            StartBuyTokenFlow(
                                tokenSymbol = action.tokenSymbol.value
                            )
                        }
                        TransactionType.SELL -> Effects.fromAction {
                            StartSellTokenFlow(
                                tokenSymbol = action.tokenSymbol.value
                            )
                        }
                        // The symbol's raw value is wrapped again as a TokenSymbol for the
                        // transfer flow state.
                        TransactionType.SEND ->
                            Effects.fromAction { TokenFlowState.WithTokenSymbol(TokenSymbol(action.tokenSymbol.value)) }
                        TransactionType.RECEIVE ->
                            Effects.fromAction {
                                QrCodeScannerAction.StartQrCodeScannerFlow(
                                    PaymentFlowType.SHOW_QR_CODE,
                                    PaymentFlow.Token2(action.tokenSymbol.value)
                                )
                            }
                        else -> StoreEffect.NoEffect
                    }
                )
            else -> StoreEffect.NoEffect
        }
    }
}
