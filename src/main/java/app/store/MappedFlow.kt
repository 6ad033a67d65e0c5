/*
 * A cold flow that turns each upstream global state into a local state by calling the view store's
 * mapper with one fixed request argument.
 */
package app.store

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedFlow<Request, GlobalState : Any, LocalState>(
    private val upstream: Flow<GlobalState>,
    private val mapper: MappedViewStore<Request, GlobalState, LocalState>,
    private val argument: Request,
) : Flow<LocalState> {
    override suspend fun collect(collector: FlowCollector<LocalState>) {
        // Upstream is collected anew on each collect call, so every collector gets its own pass.
        upstream.collect {
            collector.emit(
                mapper.mapper(
                    it,
                    argument,
                )
            )
        }
    }
}
