/*
 * Builds the amount-picker view state for the buy/sell flow from a BuySellState. Each label, token
 * and amount depends on whether the flow is in buy or sell mode. In buy mode the balance and
 * limits come from the native token and the entered dollar amount. In sell mode they come from the
 * selected token and the entered token amount. The mapper keeps no state of its own, so
 * toViewState can be called again for each new state.
 */
package app.buysell4

import com.lanbetor.R
import com.lanbetor.common.util.Strings
import currency.CurrencyFormatter
import currency.FiatCurrencyConverter
import app.verification9.BuySellState
import app.verification9.BuySellState.FlowState
import app.wallet.tokens.WalletTokens.Token
import app.coin.CoinAmount
import braribex.BrariBexViewState
import braribex.ContinueButton
import braribex.SelectedAmount
import app.amounts.exceeds
import app.functional.Either
import java.math.RoundingMode

class BuySellScreenStateMapper(
  private val stringResolver: Strings,
  private val currencyFormatter: CurrencyFormatter,
  private val fiatCurrencyConverter: FiatCurrencyConverter,
) {

  fun toViewState(state: BuySellState): BrariBexViewState {
    val title = when (state.flowState) {
      FlowState.BuyState ->
        stringResolver.formatString(
          R.string.BuySell_Payment_Method_Title,
          state.findSelectedToken()?.meta?.name.orEmpty(),
        )

      FlowState.SellState ->
        stringResolver.formatString(
          R.string.BuySell_Sell_Navigation_Title,
          state.findSelectedToken()?.meta?.name.orEmpty(),
        )
    }

    val balanceLabel = when (state.flowState) {
      FlowState.BuyState ->
        stringResolver.getString(R.string.Amount_Picker_Balance_Amount_Label)

      FlowState.SellState ->
        stringResolver.formatString(
          R.string.BuySell_Your_Balance_Label,
          state.findSelectedToken()?.meta?.name.orEmpty(),
        )
    }

    // If the lookup finds nothing, the balance token falls back to Token.DEFAULT so the balance
    // line still renders; the button check below uses the nullable lookup instead.
    val token = when (state.flowState) {
      FlowState.BuyState -> state.findNativeToken() ?: Token.DEFAULT
      FlowState.SellState -> state.findSelectedToken() ?: Token.DEFAULT
    }

    // Sell shows the selected token's balance converted through its last price; a Left result from
    // the conversion becomes zero instead of failing the screen.
    val balance = when (state.flowState) {
      FlowState.BuyState -> token.userBalance.amount
      FlowState.SellState ->
        when (val converted = currencyFormatter.toStableCoin(
          token.userBalance.amount,
          token.price.lastPrice.toBigDecimal(), 2
        )) {
          is Either.Right -> converted.value
          is Either.Left -> CoinAmount.ZERO
        }
    }

    // The balance is rounded half up to two places before formatting, e.g. 12.345 becomes 12.35.
    val formattedBalance =
      fiatCurrencyConverter.formatFiat(
        2,
        balance.toWholeAmount().setScale(2, RoundingMode.HALF_UP)
      )

    val selectedAmount = SelectedAmount(
      amount = state.selectedAmount.inputPresentation,
      amountStatus = state.selectedAmount.inputStatus
    )

    val amountToken = when (state.flowState) {
      FlowState.BuyState -> state.findNativeToken()
      FlowState.SellState -> state.findSelectedToken()
    }

    val amount = when (state.flowState) {
      FlowState.BuyState -> state.selectedAmount.dollarAmount
      FlowState.SellState -> state.selectedAmount.tokenAmount
    }

    val ctaText = when (state.flowState) {
      FlowState.BuyState ->
        stringResolver.getString(R.string.BuySell_Buy_Amount_Selection_Button_Label)

      FlowState.SellState ->
        stringResolver.getString(R.string.BuySell_Sell_Amount_Selection_Button_Label)
    }

    // The button is enabled only when the relevant token exists, the amount is not zero and the
    // amount does not exceed that token's balance; e.g. selling 5 with a balance of 3 disables it.
    val continueButton = ContinueButton(
      label = ctaText,
      enabled = amountToken != null &&
        !amount.isZero() &&
        !amount.exceeds(amountToken.userBalance.amount)
    )

    // The deposit button shows only in buy mode, and only when the entered dollar amount exceeds
    // the native token's balance; a missing native token yields false.
    val shouldShowAddMoneyButtonInsteadOfContinue =
      state.findNativeToken()?.let { token ->
        state.isBuyState &&
          state.selectedAmount.dollarAmount.exceeds(token.userBalance.amount)
      } ?: false

    // The screen counts as loading while the token list is still EmptyTokens.
    return BrariBexViewState(
      title = title,
      balanceAmountLabel = balanceLabel,
      balanceAmount = formattedBalance,
      selectedAmount = selectedAmount,
      continueButton = continueButton,
      showDepositButton = shouldShowAddMoneyButtonInsteadOfContinue,
      isLoading = state.tokens is BuySellState.TokenList.EmptyTokens,
    )
  }
}
