/*
 * Turns wallet input events into store effects for the withdraw amount screen. Each keypad press
 * is applied to the current input text and parsed with the selected token's decimals. The result
 * is then either accepted or rejected against that token's balance. Leaving the field checks the
 * amount against the unverified limit and picks the next step. Focusing the field dispatches the
 * screen to report.
 */
package app.amountinput

import app.backup.flow.NavigationAction
import app.bloc.Reducer2 as Reducer
import app.coin.CoinAmount
import app.coin.CoinAmount.Companion.ZERO
import app.functional.Either
import app.offramp.AmountStatus
import app.offramp.SelectedAmount
import app.offramp.WalletEvent
import app.offramp.WalletEvent.Input.Blur
import app.offramp.WalletEvent.Input.Focus
import app.offramp.WalletEvent.Input.InputUpdated
import app.offramp.WalletEvent.Input.NewInputEntered
import app.offramp.WalletEvent.Back
import app.offramp.WithdrawState
import app.signup.IsUserVerified
import app.store.middleware.StoreEffect
import app.store.middleware.StoreEffect.NoEffect
import analytics3.Screen
import effects.Effects
import haptics.Haptics
import keypad.KeypadInput
import app.time.DateTimeProvider
import app.amounts.exceeds

class AmountInputReducer(
    private val hapticFeedback: Haptics,
    private val timeProvider: DateTimeProvider,
    private val statelessAmountInputHandler: KeypadInput,
    private val isUserVerified: IsUserVerified
) : Reducer<WithdrawState, WalletEvent> {

    override fun reduce(state: WithdrawState, action: WalletEvent): StoreEffect = when (action) {
        is NewInputEntered -> {
            // If no token matches the state's symbol, the key press produces NoEffect and the
            // input stays as it was.
            state.findTokenBySymbol(state.tokenSymbol)?.let { selectedToken ->
                val currentInput = state.selectedAmount.inputPresentation
                val decimals = selectedToken.decimals
                // The keypad handler works only on the text form, so the previous presentation is
                // the base for each new key.
                val newInput =
                    statelessAmountInputHandler.applyKey(action.input, currentInput)
                val newAmount = CoinAmount.parseScaled(decimals, newInput)

                // Input above the token balance is rejected with a vibration
                if (newAmount.exceeds(state.findTokenBySymbol(state.tokenSymbol)?.userBalance?.amount
                        ?: ZERO)
                ) {
                    // On rejection the old amount and text are kept and only the status changes to
                    // Timed with the current time.
                    Effects.sideEffect {
                        hapticFeedback.vibrateLongPattern()
                        Effects.dispatch {
                            InputUpdated(
                                SelectedAmount(
                                    state.selectedAmount.amount,
                                    AmountStatus.Timed(timeProvider.now()),
                                    state.selectedAmount.inputPresentation
                                )
                            )
                        }
                    }
                } else
                    Effects.dispatch {
                        // An accepted key stores the parsed amount, the new text and an Idle
                        // status together.
                        InputUpdated(
                            SelectedAmount(
                                CoinAmount.parseScaled(decimals, newInput),
                                AmountStatus.Idle,
                                newInput
                            )
                        )
                    }

            } ?: NoEffect
        }

        Blur -> Effects.launch {
            // The limit is parsed with 2 decimals; if it fails to parse, the field simply goes
            // back.
            when (val amount = CoinAmount.parseOrError(2, state.dorbeFen.config.maxUnverifiedAmount.toString())) {
                is Either.Left -> Effects.dispatch { Back }
                is Either.Right -> {
                    val verified = isUserVerified.isVerified()
                    // A failed verification lookup (Left) counts as not verified.
                    val isKycVerified =
                        verified is Either.Right && verified.value
                    // Only whole amounts are compared: an unverified user at 150 with a limit of
                    // 100 goes to the card list, and one at 100 goes back.
                    if (isKycVerified.not() && state.selectedAmount.amount.toWholeAmount() > amount.value.toWholeAmount()) {
                        Effects.dispatch { NavigationAction.GoToCardList }
                    } else {
                        Effects.dispatch { Back }
                    }
                }
            }
        }

        // The M-Pesa flag decides which amount picker screen is dispatched.
        Focus -> Effects.dispatch { if (state.dorbeFen.isMpesa) Screen.WithdrawMpesaAmountPicker else Screen.WithdrawAmountPicker }

        else -> NoEffect
    }
}
