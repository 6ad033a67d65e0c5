/*
 * Wraps an upstream flow of identifier lists so that each emitted list reaches the downstream
 * collector with only its ByTransactionId entries, kept in their original order.
 */
package app.sharing.lambdas

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.identity.Identifier

class GrantFilterFlow(
    private val upstream: Flow<List<Identifier<*>>>
) : Flow<List<Identifier.ByTransactionId>> {
    override suspend fun collect(collector: FlowCollector<List<Identifier.ByTransactionId>>) {
        upstream.collect(GrantFilterCollector(collector))
    }

    private class GrantFilterCollector(
        private val downstream: FlowCollector<List<Identifier.ByTransactionId>>
    ) : FlowCollector<List<Identifier<*>>> {
        override suspend fun emit(value: List<Identifier<*>>) {
            // A list with no matching entries is still emitted, as an empty list.
            val filtered = value.filterIsInstance<Identifier.ByTransactionId>()
            downstream.emit(filtered)
        }
    }
}
