/*
 * Turns each DepositState from an upstream flow into a failure status page. collect wraps the
 * downstream collector in a private FailureCollector and starts the upstream with it, so each
 * upstream value produces exactly one page, with no buffering or filtering. The page's strings and
 * formatted amount come from the formatter exposed as the shared StateStore's mapper property.
 */
package deposit.presentation

import com.lanbetor.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.payment.event.DepositState
import app.payment.event.DorbeFen
import payment.dorbeFen
import app.payments.name
import app.swap.ui.TransactionStatusPageViewState
import app.ui.compose2.ColorTokens
import app.ui.state3.Background

class DepositFailureFlow constructor(
  private val upstream: Flow<DepositState>,
  private val mapper: StateStore,
) : Flow<TransactionStatusPageViewState> {

  /**
   * The flow is cold: each collect call starts a new upstream collection with a fresh
   * FailureCollector.
   */
  override suspend fun collect(collector: FlowCollector<TransactionStatusPageViewState>) =
    upstream.collect(
      FailureCollector(
        collector,
        mapper
      )
    )

  private class FailureCollector constructor(
    private val collector: FlowCollector<TransactionStatusPageViewState>,
    private val stateStore: StateStore,
  ) : FlowCollector<DepositState> {
    override suspend fun emit(value: DepositState) {
      // A non-dorbeFen state falls back to DorbeFen.EMPTY, so a page is still emitted.
      val state: DorbeFen =
        DepositState.dorbeFen.getOrNull(value) ?: DorbeFen.EMPTY

      // The amount is formatted to two decimals and prefixed with "$". The merchant name fills the
      // formatted label, and the second subtitle is left empty on failure.
      collector.emit(
        TransactionStatusPageViewState(
          tokenIcon = Background.Local(R.drawable.ic_usdc),
          tokenColor = ColorTokens.tokenIconBackground,
          tokenTitle = "$" + stateStore.mapper.currencyConverter.formatAmount(
            decimals = 2,
            state.merchantTransactionDescription.amount
          ),
          tokenSubtitle = stateStore.mapper.stringProvider.getString(R.string.MPesa_Deposit_Failure_Title),
          bottomTitle = stateStore.mapper.stringProvider.getFormattedString(
            R.string.MPesa_Deposit_Failure_Merchant_Information_Label,
            state.selectedMerchant.name
          ),
          bottomSubtitle1 = "",
          buttonLabel = stateStore.mapper.stringProvider.getString(R.string.MPesa_Deposit_Failure_Button_Title),
        )
      )
    }
  }
}
