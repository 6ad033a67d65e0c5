/*
 * Maps each list from GrantFilterFlow to one GrantsAction.TransactionsStatusChange, giving one
 * action per upstream emission. Upstream is collected only when this flow is collected.
 */
package app.sharing.lambdas

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.grant.state.GrantsAction
import app.identity.Identifier

class GrantListFlow(
    private val upstream: GrantFilterFlow
) : Flow<GrantsAction.TransactionsStatusChange> {
    override suspend fun collect(collector: FlowCollector<GrantsAction.TransactionsStatusChange>) {
        upstream.collect(GrantListCollector(collector))
    }

    private class GrantListCollector(
        private val downstream: FlowCollector<GrantsAction.TransactionsStatusChange>
    ) : FlowCollector<List<Identifier.ByTransactionId>> {
        override suspend fun emit(value: List<Identifier.ByTransactionId>) {
            // Empty lists are wrapped too, so downstream also learns when no transaction
            // identifiers remain.
            downstream.emit(GrantsAction.TransactionsStatusChange(value))
        }
    }
}
