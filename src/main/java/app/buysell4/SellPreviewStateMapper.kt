/*
 * Builds the preview and result page for a buy or sell transaction from a BuySellState. The
 * transaction status chooses the lower content. Before the transaction, while it runs and after a
 * failure, it is a details table. After success it is a finished message. Flags on the state then
 * choose the button label and page status by fixed precedence, so each state maps to exactly one
 * label and one status.
 */
package app.buysell4

import app.ui.color.parseColorOrDefault
import currency.CurrencyFormatter
import app.swap.ui.PageStatus
import app.swap.ui.TransactionPreviewPageViewState
import app.swap.ui.TransactionPreviewPageViewState.PageContent
import app.ui.compose2.ColorTokens
import app.verification9.BuySellState
import app.verification9.BuySellState.FlowState
import app.verification9.BuySellState.TransactionStatus.*
import app.wallet.tokens.WalletTokens.TokenSymbol
import com.lanbetor.R
import com.lanbetor.common.util.Strings
import java.math.RoundingMode

class SellPreviewStateMapper(
  private val stringResolver: Strings,
  private val currencyFormatter: CurrencyFormatter
) {

  fun toPreviewState(state: BuySellState): TransactionPreviewPageViewState {
    val pageTitle = when (state.flowState) {
      FlowState.BuyState -> stringResolver.getString(R.string.Order_Preview_Navigation_Title)
      FlowState.SellState -> stringResolver.getString(R.string.Sell_Preview_Navigation_Title)
    }

    val tokenIconUrl = state.findSelectedToken()?.meta?.icon.orEmpty()

    val tokenPlaceholderColor = parseColorOrDefault(
      defaultColor = ColorTokens.tokenPlaceholder,
      colorString = state.findSelectedToken()?.meta?.primaryColor
    )

    // The entered dollar amount, formatted at scale 2 and prefixed with a dollar sign.
    val tokenValueFiat = '$' + currencyFormatter.formatAmount(
      amount = state.selectedAmount.dollarAmount,
      scale = 2
    )

    // Buy leaves the subtitle empty; only sell marks the amount as approximate.
    val approximateLabel = when (state.flowState) {
      FlowState.BuyState -> ""
      FlowState.SellState -> stringResolver.getString(R.string.Sell_Preview_Approximately)
    }

    // Failure keeps the details table visible, so a failed attempt still shows what was submitted.
    val pageContent = when (state.transactionStatus) {
      NotStarted, InProgress, Failure,
      -> {
        PageContent.Details(
          rows = listOfNotNull(
            PageContent.Details.Row(
              title = stringResolver.formatString(
                R.string.Sell_Preview_Estimated_Amount,
                state.findSelectedToken()?.meta?.symbol ?: ""
              ),

              content = "= ${
                "${state.selectedAmount.tokenAmount.format(currencyFormatter)} ${state.buySellTokenSymbol}"
              }",

              hasBackground = false
            ),

            when (state.flowState) {
              FlowState.BuyState -> null
              // The rate rounds half down to two places, e.g. a last price of 2.345 shows as
              // "$2.34" per token; with no selected token the content is empty.
              FlowState.SellState ->
                PageContent.Details.Row(
                  title = stringResolver.getString(
                    R.string.BuySell_Transaction_Confirm_Current_Rate),

                  content = state.findSelectedToken()?.let { token -> "1 ${token.meta.symbol} = $${
                    token.price.lastPrice.toBigDecimal()
                      .setScale(2, RoundingMode.HALF_DOWN)
                      .toPlainString()
                  }" }.orEmpty(),

                  hasBackground = false
                )
            },

            PageContent.Details.Row(
              title = stringResolver.getString(
                R.string.BuySell_Transaction_Confirm_Transaction_Fee),

              content = stringResolver.formatString(
                R.string.Transaction_Fee_Value,
                "$0"
              ),

              hasBackground = true
            )
          )
        )
      }

      Success -> {
        val title = when (state.flowState) {
          FlowState.BuyState -> stringResolver.getString(R.string.Transaction_Success_Order_Successful)
          FlowState.SellState -> stringResolver.getString(R.string.Transaction_Success_Sell_Successful)
        }

        val body = stringResolver.getString(R.string.Transaction_Success_Sell_Successful_Subtitle)

        PageContent.Finished(
          title = title,
          subtitle = body
        )
      }
    }

    // Conditions are checked in order, success before failure before flow mode, so a finished or
    // failed state never shows the confirm label.
    val buttonTitle = when {
      state.isSuccess -> stringResolver.getString(R.string.Transaction_Success_Button_Label)
      state.isFailure -> stringResolver.getString(R.string.Transaction_Failed_Button_Title)
      state.isBuyState -> stringResolver.getString(R.string.BuySell_Buy_Confirmation_Button_Label)
      else -> stringResolver.getString(R.string.BuySell_Sell_Confirmation_Button_Label)
    }

    // In-progress is tested first, so it wins over failure or success if several flags are set.
    val buttonIcon = when {
      state.isInProgress -> PageStatus.Loading
      state.isFailure -> PageStatus.Failed
      state.isSuccess -> PageStatus.Done
      else -> PageStatus.Ready
    }

    // This label flag is true before and during the transaction and turns off once the transaction
    // ends in failure or success.
    val showUniswap = !(state.isFailure || state.isSuccess)

    return TransactionPreviewPageViewState(
      pageTitle = pageTitle,
      tokenIcon = tokenIconUrl,
      tokenColor = tokenPlaceholderColor,
      usdAmount = tokenValueFiat,
      subtitle = approximateLabel,
      bottomContent = pageContent,
      buttonTitle = buttonTitle,
      pageStatus = buttonIcon,
      showUniswapLabel = showUniswap
    )
  }
}
