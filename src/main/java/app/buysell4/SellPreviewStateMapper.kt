package app.buysell4

import app.colors.parseColorOrDefault
import currency.CurrencyFormatter
import app.swap.ui.PageStatus
import app.swap.ui.TransactionPreviewPageViewState
import app.swap.ui.TransactionPreviewPageViewState.PageContent
import app.ui.compose2.ColorTokens
import app.verification9.BuySellState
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
      FlowState.BUY -> stringResolver.getString(R.string.Order_Preview_Navigation_Title)
      FlowState.SELL -> stringResolver.getString(R.string.Sell_Preview_Navigation_Title)
    }

    // Empty when no token is selected.
    val tokenIconUrl = state.findSelectedToken()?.meta?.icon.orEmpty()

    val tokenPlaceholderColor = parseColorOrDefault(
      defaultColor = ColorTokens.tokenPlaceholder,
      color = state.findSelectedToken()?.meta?.primaryColor
    )

    // The fiat value always gets a '$' prefix and 2 decimal places, whatever the flow.
    val tokenValueFiat = '$' + currencyFormatter.formatAmount(
      amount = state.selectedAmount.dollarAmount,
      scale = 2
    )

    // The "approximately" label appears only for SELL.
    val approximateLabel = when (state.flowState) {
      FlowState.BUY -> ""
      FlowState.SELL -> stringResolver.getString(R.string.Sell_Preview_Approximately)
    }

    // FAILED keeps the detail rows like NOT_STARTED and CREATED; only SUCCEEDED switches to the
    // finished page.
    val pageContent = when (state.transactionStatus) {
      NOT_STARTED, CREATED, FAILED,
      -> {
        PageContent.Details(
          rows = listOfNotNull(
            PageContent.Details.DetailRow(
              label = stringResolver.formatString(
                R.string.Sell_Preview_Estimated_Amount,
                state.findSelectedToken()?.meta?.let { TokenSymbol(it.symbol) } ?: ""
              ),

              value = "= ${
                "${state.selectedAmount.tokenAmount.format(currencyFormatter)} ${state.buySellTokenSymbol}"
              }",

              isHighlighted = false
            ),

            when (state.flowState) {
              // BUY has no rate row; listOfNotNull drops this null, leaving two rows.
              FlowState.BUY -> null
              // The rate is rounded HALF_DOWN to 2 places, so a price of 1.235 shows as "$1.23"
              // and 1.236 as "$1.24".
              FlowState.SELL ->
                PageContent.Details.DetailRow(
                  label = stringResolver.getString(
                    R.string.BuySell_Transaction_Confirm_Current_Rate),

                  value = state.findSelectedToken()?.let { token -> "1 ${token.meta.symbol} = $${
                    token.price.value.toBigDecimal()
                      .setScale(2, RoundingMode.HALF_DOWN)
                      .toPlainString()
                  }" }.orEmpty(),

                  isHighlighted = false
                )
            },

            PageContent.Details.DetailRow(
              label = stringResolver.getString(
                R.string.BuySell_Transaction_Confirm_Transaction_Fee),

              value = stringResolver.formatString(
                R.string.Transaction_Fee_Value,
                "$0"
              ),

              isHighlighted = true
            )
          )
        )
      }

      SUCCEEDED -> {
        val title = when (state.flowState) {
          FlowState.BUY -> stringResolver.getString(R.string.Transaction_Success_Order_Successful)
          FlowState.SELL -> stringResolver.getString(R.string.Transaction_Success_Sell_Successful)
        }

        // The same subtitle is used for both BUY and SELL.
        val body = stringResolver.getString(R.string.Transaction_Success_Sell_Successful_Subtitle)

        PageContent.Finished(
          title = title,
          body = body
        )
      }
    }

    // Order matters: success and failure labels override the flow-based confirm label.
    val buttonTitle = when {
      state.isSuccess -> stringResolver.getString(R.string.Transaction_Success_Button_Label)
      state.isFailure -> stringResolver.getString(R.string.Transaction_Failed_Button_Title)
      state.isBuyState() -> stringResolver.getString(R.string.BuySell_Buy_Confirmation_Button_Label)
      else -> stringResolver.getString(R.string.BuySell_Sell_Confirmation_Button_Label)
    }

    // In-progress is checked first, so it wins over any other flag set at the same time.
    val buttonIcon = when {
      state.isInProgress -> PageStatus.Loading
      state.isFailure -> PageStatus.Failed
      state.isSuccess -> PageStatus.Done
      else -> PageStatus.Ready
    }

    // The Uniswap button is hidden once the transaction has failed or succeeded.
    val showUniswap = !(state.isFailure || state.isSuccess)

    return TransactionPreviewPageViewState(
      pageTitle = pageTitle,
      tokenIconUrl = tokenIconUrl,
      tokenPlaceholderColor = tokenPlaceholderColor,
      tokenValueFiat = tokenValueFiat,
      approximateLabel = approximateLabel,
      pageContent = pageContent,
      buttonTitle = buttonTitle,
      buttonIcon = buttonIcon,
      shouldShowUniswapButton = showUniswap
    )
  }
}
