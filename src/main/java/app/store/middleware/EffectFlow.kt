/*
 * Turns any Flow into a flow of store actions: each upstream value passes through a Collector,
 * which wraps it with Effects.action before emitting it downstream.
 */
package app.store.middleware

import effects.Effects
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EffectFlow(
    private val upstream: Flow<Any>
) : Flow<StoreEffect.Action> {
    override suspend fun collect(collector: FlowCollector<StoreEffect.Action>) {
        // Upstream starts only when this flow is collected, and each collection gets a fresh
        // Collector.
        upstream.collect(Collector(collector))
    }

    class Collector<T : Any>(
        private val downstream: FlowCollector<StoreEffect.Action>
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // Every value is wrapped; nothing is filtered out.
            downstream.emit(Effects.action { value })
        }
    }
}
