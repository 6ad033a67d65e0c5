/*
 * Wraps an upstream flow and passes on only PresentableErrorOccurred events, silently dropping
 * every other value; collecting it collects the upstream once through Collector2, which forwards
 * each matching value to the downstream collector.
 */
package app.main.events

import app.events2.UiEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MappingFlow(private val upstream: Flow<*>) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(
            Collector2<Any?>(collector)
        )
    }

    class Collector2<T>(val downstream: FlowCollector<Any>) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            when (value) {
                is UiEvent.PresentableErrorOccurred -> {
                    downstream.emit(value)
                }
                else -> Unit
            }
        }
    }
}
