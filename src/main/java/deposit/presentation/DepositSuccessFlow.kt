/*
 * Turns each DepositState from an upstream flow into a success status page, one page per upstream
 * value. collect hands the upstream a private SuccessCollector that wraps the downstream
 * collector. The collector builds the page from the formatter and string provider reached through
 * StateStore's mapper property. Unlike the failure page, this page also fills bottomSubtitle1 with
 * a response-time label chosen from the merchant's response time.
 */
package deposit.presentation

import com.lanbetor.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.deposit.mapper.DepositAmountFormatter
import app.payment.event.DepositState
import app.payment.event.DorbeFen
import payment.dorbeFen
import app.payments.name
import app.payments.responseTime
import app.swap.ui.TransactionStatusPageViewState
import app.ui.compose2.ColorTokens
import app.ui.state3.Background

class DepositSuccessFlow constructor(
  private val upstream: Flow<DepositState>,
  private val mapper: StateStore,
) : Flow<TransactionStatusPageViewState> {

  /**
   * The flow is cold: every collect call runs the upstream again with a new SuccessCollector.
   */
  override suspend fun collect(collector: FlowCollector<TransactionStatusPageViewState>) =
    upstream.collect(SuccessCollector(collector, mapper))

  private class SuccessCollector constructor(
    private val collector: FlowCollector<TransactionStatusPageViewState>,
    private val stateStore: StateStore,
  ) : FlowCollector<DepositState> {

    // Each known unit picks its own label and passes DepositAmountFormatter.digitsOnly(state) as
    // the argument. For example, a value ending in 'm' uses the Minutes label, while 'h' uses the
    // label that has no unit suffix.
    override suspend fun emit(value: DepositState) {
      // A non-dorbeFen state falls back to DorbeFen.EMPTY, so a page is still emitted.
      val state: DorbeFen =
        DepositState.dorbeFen.getOrNull(value) ?: DorbeFen.EMPTY
      // The last character of the response time is its unit (s, m, h or d)
      val bottom2 = when (state.selectedMerchant.responseTime.lastOrNull()) {
        's' -> stateStore.mapper.stringProvider.getFormattedString(
          R.string.MPesa_Deposit_Success_Response_Time_Label_Seconds,
          DepositAmountFormatter.digitsOnly(state),
        )
        'm' -> stateStore.mapper.stringProvider.getFormattedString(
          R.string.MPesa_Deposit_Success_Response_Time_Label_Minutes,
          DepositAmountFormatter.digitsOnly(state),
        )
        'h' -> stateStore.mapper.stringProvider.getFormattedString(
          R.string.MPesa_Deposit_Success_Response_Time_Label,
          DepositAmountFormatter.digitsOnly(state),
        )
        'd' -> stateStore.mapper.stringProvider.getFormattedString(
          R.string.MPesa_Deposit_Success_Response_Time_Label_Days,
          DepositAmountFormatter.digitsOnly(state),
        )
        else -> {
          // An empty response time (lastOrNull gives null) or any other final character lands
          // here. It uses a separate label that takes the raw response time string unchanged.
          stateStore.mapper.stringProvider.getFormattedString(
            R.string.MPesa_Deposit_Success_Response_Time,
            state.selectedMerchant.responseTime
          )
        }
      }

      // The layout matches the failure page except for the success strings and the response-time
      // subtitle.
      collector.emit(
        TransactionStatusPageViewState(
          tokenIcon = Background.Local(R.drawable.ic_usdc),
          tokenColor = ColorTokens.tokenIconBackground,
          tokenTitle = "$" + stateStore.mapper.currencyConverter.formatAmount(
            decimals = 2,
            state.merchantTransactionDescription.amount
          ),
          tokenSubtitle = stateStore.mapper.stringProvider.getString(R.string.MPesa_Deposit_Success_Title),
          bottomTitle = stateStore.mapper.stringProvider.getFormattedString(
            R.string.MPesa_Deposit_Success_Merchant_Information_Label,
            state.selectedMerchant.name
          ),
          bottomSubtitle1 = bottom2,
          buttonLabel = stateStore.mapper.stringProvider.getString(R.string.MPesa_Deposit_Success_Button_Title),
        )
      )
    }
  }
}
