package app.store.middleware

import effects.Effects
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EffectFlow(
    private val upstream: Flow<Any?>
) : Flow<StoreEffect.Action2> {
    override suspend fun collect(collector: FlowCollector<StoreEffect.Action2>) {
        // Each upstream value is emitted downstream in order, wrapped as an action.
        upstream.collect(Collector(collector))
    }

    class Collector<T>(
        private val downstream: FlowCollector<StoreEffect.Action2>
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // Null values are wrapped too; nothing is filtered out.
            downstream.emit(Effects.action { value })
        }
    }
}
