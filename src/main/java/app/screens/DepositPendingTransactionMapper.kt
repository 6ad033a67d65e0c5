/*
 * Maps a DepositState to the pending-transaction view state. The result carries only the merchant
 * contact info of dorbeFen's pending merchant transaction, and nothing else in the state is read.
 */
package app.screens

import app.deposit.mapper.DefaultUpdaterImpl
import app.payment.event.DepositState
import deposit.dorbefen.DepositDorbeFenPendingTransactionViewState

class DepositPendingTransactionMapper(private val receiver: DefaultUpdaterImpl):
    Function1<DepositState, DepositDorbeFenPendingTransactionViewState> {

    override fun invoke(state: DepositState): DepositDorbeFenPendingTransactionViewState {
        return DepositDorbeFenPendingTransactionViewState(
            state.dorbeFen.pendingMerchantTransaction.merchantContactInfo
        )
    }
}
