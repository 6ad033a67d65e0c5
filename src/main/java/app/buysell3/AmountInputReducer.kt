/*
 * Turns one keypad key press on the buy/sell amount screen into an updated amount or an input
 * error. The key is applied to the current presentation string. That string is parsed with the
 * native token's decimals and converted to a token amount at the selected token's last price. In
 * sell mode, an amount that hasSufficientBalance rejects triggers a long vibration and an error
 * status; otherwise a fresh SelectedAmount is emitted. Other actions give no effect.
 */
package app.buysell3

import amounts.hasSufficientBalance
import app.bloc.Reducer
import app.coin.CoinAmount
import app.functional.Either
import app.logging2.LogFormatter
import app.logging2.LogTag
import app.logging2.Logger2
import app.store.middleware.StoreEffect
import app.verification9.BuySellAction
import app.verification9.BuySellState
import app.verification9.Outcome
import app.verification9.SelectedAmount
import app.wallet.tokens.WalletTokens
import currency.CurrencyFormatter
import effects.Effects.action as effectOf
import haptics.Haptics
import java.math.BigDecimal
import keypad.KeypadInput
import app.time.DateTimeProvider

internal class AmountInputReducer(
    private val hapticFeedback: Haptics,
    private val currencyFormatter: CurrencyFormatter,
    private val statelessAmountInputHandler: KeypadInput,
    private val timeProvider: DateTimeProvider,
    private val logger: Logger2
) : Reducer<BuySellState> {

    override fun reduce(
        state: BuySellState,
        action: Any
    ): StoreEffect = when (action) {
        is BuySellAction.BuySellValueInput -> {
            // Without a native token there are no decimals to parse with, so the key press is
            // dropped.
            when (val token = state.findNativeToken()) {
                null -> StoreEffect.None
                else -> {
                    val decimals = token.decimals
                    val inputPresentation =
                        statelessAmountInputHandler.applyKey(
                            action.input,
                            state.selectedAmount.inputPresentation
                        )

                    // Falls back to WalletTokens.Token.DEFAULT when no token is selected, and its
                    // price and decimals are then used instead.
                    val tokenWithSelectedAmount = state.findSelectedToken() ?: WalletTokens.Token.DEFAULT

                    // Despite its name, eligible being true marks the input as rejected; in buy
                    // mode it is always false.
                    val eligible =
                        when (state.flowState) {
                            BuySellState.FlowState.BuyState -> false
                            BuySellState.FlowState.SellState -> {
                                val dollarAmount =
                                    CoinAmount.parseScaled(
                                        decimals = decimals,
                                        amount = inputPresentation
                                    )

                                // This is negated, so the result is true when hasSufficientBalance
                                // returns false for the converted amount against the selected
                                // token's user balance.
                                when (
                                    val result = currencyFormatter.convert(
                                        coinAmount = dollarAmount,
                                        exchangeRate = BigDecimal(tokenWithSelectedAmount.price.lastPrice),
                                        decimals = tokenWithSelectedAmount.decimals
                                    )
                                ) {
                                    is Either.Right -> !hasSufficientBalance(
                                        result.value,
                                        tokenWithSelectedAmount.userBalance.amount
                                    )

                                    is Either.Left -> {
                                        logger.logVerbose(
                                            LogFormatter.format(LogTag.BuySellTag, "Could not calculate token amount: ${result.value}")
                                        )
                                        // A failed conversion is logged and treated as acceptable
                                        // input; the else branch below then converts again and
                                        // decides.
                                        false
                                    }
                                }
                            }
                        }

                    if (eligible) {
                        // The vibration runs immediately inside reduce, not inside the returned
                        // effect.
                        hapticFeedback.vibrateLongPattern()

                        effectOf {
                            // Copies the previous selectedAmount and only swaps its status for a
                            // TimestampError stamped with the current time, so the rejected
                            // keystroke is not applied to the presentation.
                            BuySellAction.InputUpdated(
                                selectedAmount = state.selectedAmount.copy(
                                    inputStatus = Outcome.TimestampError(timeProvider.now())
                                )
                            )
                        }
                    } else {
                        // This is the same parse and conversion as the sell check, done again here
                        // because the buy path skipped it.
                        val dollarAmount =
                            CoinAmount.parseScaled(
                                decimals = decimals,
                                amount = inputPresentation
                            )

                        when (
                            val result = currencyFormatter.convert(
                                coinAmount = dollarAmount,
                                exchangeRate = BigDecimal(tokenWithSelectedAmount.price.lastPrice),
                                decimals = tokenWithSelectedAmount.decimals
                            )
                        ) {
                            is Either.Right -> {
                                val tokenAmount = result.value
                                effectOf {
                                    // Builds a new SelectedAmount from the new presentation, its
                                    // parsed amount and the converted token amount, which resets
                                    // any earlier error to Idle.
                                    BuySellAction.InputUpdated(
                                        selectedAmount = SelectedAmount(
                                            tokenAmount = tokenAmount,
                                            dollarAmount = dollarAmount,
                                            inputStatus = Outcome.Idle,
                                            inputPresentation = inputPresentation
                                        )
                                    )
                                }
                            }

                            is Either.Left -> {
                                logger.logDebug(
                                    LogFormatter.format(LogTag.BuySellTag, "Could not calculate token amount: ${result.value}")
                                )
                                // When conversion fails, the state is left as it was, including
                                // the presentation, so the key press has no visible effect.
                                StoreEffect.None
                            }
                        }
                    }
                }
            }
        }

        else -> StoreEffect.None
    }
}
