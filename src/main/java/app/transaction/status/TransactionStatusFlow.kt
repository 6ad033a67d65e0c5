/*
 * Exposes a state flow of identifier lists to collectors, passing on only the lists that are
 * non-empty.
 */
package app.transaction.status

import app.identity.Identifier
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class TransactionStatusFlow(
    private val source: MutableStateFlow<List<Identifier<*>>>
) : Flow<List<Identifier<*>>> {
    override suspend fun collect(collector: FlowCollector<List<Identifier<*>>>) {
        // Collecting a StateFlow never completes, so this suspends until the collector is
        // cancelled.
        return source.collect { value ->
            // Only send values if the list is not empty
            if (value.isNotEmpty()) {
                collector.emit(value)
            }
        }
    }
}
