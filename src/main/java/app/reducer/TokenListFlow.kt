/*
 * Re-emits each identifier list from the source, keeping only ByTransactionId entries.
 */
package app.reducer

import app.identity.Identifier
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TokenListFlow(
    private val source: Flow<List<Identifier<*>>>
) : Flow<List<Identifier.ByTransactionId>> {
    override suspend fun collect(collector: FlowCollector<List<Identifier.ByTransactionId>>) {
        source.collect {
            // A list with no such entries is still emitted, as an empty list.
            collector.emit(it.filterIsInstance<Identifier.ByTransactionId>())
        }
    }
}
