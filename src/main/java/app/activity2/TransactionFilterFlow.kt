/*
 * Keeps only the ByTransactionId entries of each upstream list in their original order and emits
 * exactly one list per upstream list, which is empty when nothing matches.
 */
package app.activity2

import app.identity.Identifier
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TransactionFilterFlow(
    private val upstream: Flow<List<Identifier<*>>>
) : Flow<List<Identifier.ByTransactionId>> {

    override suspend fun collect(collector: FlowCollector<List<Identifier.ByTransactionId>>) {
        upstream.collect { identifiers ->
            @Suppress("USELESS_CAST")
            val filtered = identifiers.mapNotNull { identifier ->
                identifier as? Identifier.ByTransactionId
            }
            collector.emit(filtered)
        }
    }
}
