package amount

import app.amounts.exceeds
import app.bloc.Reducer
import app.coin.CoinAmount
import app.send.state.PaymentState
import app.send.state.SendAction
import app.send.state.SendAction.InputAction
import app.store.middleware.StoreEffect
import app.wallet4.UserWalletSource
import currency.FiatCurrencyConverter
import effects.Effects
import keypad.KeypadInput
import wallet.model.Amount
import java.math.BigDecimal

/**
 * The send flow's amount step. A selected token's balance is loaded afresh from the wallet and
 * becomes the most that can be sent. A keypad key is applied to the typed amount, which is in
 * dollars unless the amount state says the input is in token value; it is converted at the
 * token's last price into the token amount the transfer sends, and is valid while it does not
 * exceed that most. Continue confirms a valid amount.
 */
class AmountReducer(
    private val userWalletSource: UserWalletSource,
    private val fiatCurrencyConverter: FiatCurrencyConverter,
    private val keypadInput: KeypadInput,
) : Reducer<PaymentState> {

    override fun reduce(state: PaymentState, action: Any): StoreEffect = when (action) {
        is SendAction.TokenAction.TokenSelected -> Effects.launch {
            val wallet = userWalletSource.execute().unwrap()
            // A token the wallet does not hold can send nothing.
            val balance = wallet.tokens.find { it.meta.symbol == action.tokenSymbol }?.userBalance?.amount ?: CoinAmount.ZERO
            Effects.combine(
                Effects.dispatch { InputAction.UpdateTokens(wallet.tokens) },
                Effects.dispatch { InputAction.UpdateMaxAmount(balance) },
            )
        }

        is InputAction.OnKeyboardKeyClicked -> {
            val token = state.findToken(state.selectedToken)
            val rate = token?.price?.lastPrice?.toBigDecimalOrNull()
            when {
                // Without the selected token, or a price to convert at, the key is ignored.
                token == null -> StoreEffect.NoEffect
                !state.selectedAmount.inputInTokenValue && (rate == null || rate.signum() <= 0) -> StoreEffect.NoEffect
                else -> {
                    val input = keypadInput.applyKey(action.input, state.amount)
                    val tokenAmount =
                        if (state.selectedAmount.inputInTokenValue) {
                            CoinAmount.parseScaled(token.decimals, input)
                        } else {
                            fiatCurrencyConverter.dollarsToCoin(
                                Amount.DollarAmount(input.toBigDecimalOrNull() ?: BigDecimal.ZERO),
                                rate!!,
                                token.decimals
                            )
                        }
                    Effects.combine(
                        Effects.dispatch { InputAction.AmountSelected(input) },
                        Effects.dispatch { InputAction.UpdateStateAmount(tokenAmount) },
                        Effects.dispatch { InputAction.IsValid(!tokenAmount.exceeds(state.max)) },
                    )
                }
            }
        }

        // A valid amount goes on to the confirmation as SendReducer's BackClicked does on this step.
        InputAction.ConfirmAmount -> Effects.conditional(state.isValid) { SendAction.BackClicked }

        else -> StoreEffect.NoEffect
    }
}
