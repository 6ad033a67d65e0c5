/*
 * A Flow that wraps each list emitted upstream in one TransactionsStatusChange action, with no
 * filtering or buffering.
 */
package app.reducer

import app.identity.Identifier
import app.tokens.ui.WalletTabAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MappedRewardsFlow(private val upstream: Flow<List<Identifier<*>>>) :
    Flow<WalletTabAction.TransactionsStatusChange> {
    private class MappedRewardsCollector(
        private val collector: FlowCollector<WalletTabAction.TransactionsStatusChange>,
    ) :
        FlowCollector<List<Identifier<*>>> {
        /**
         * Each upstream value is forwarded in the same suspending call, so the downstream
         * collector's pace holds back upstream emission.
         */
        override suspend fun emit(value: List<Identifier<*>>) {
            collector.emit(
                WalletTabAction.TransactionsStatusChange(value)
            )
        }
    }

    /**
     * Nothing runs until collect is called; each call starts a fresh collection of the upstream.
     */
    override suspend fun collect(collector: FlowCollector<WalletTabAction.TransactionsStatusChange>) {
        upstream.collect(MappedRewardsCollector(collector))
    }
}
