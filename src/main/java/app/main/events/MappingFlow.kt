package app.main.events

import app.events2.UiEvent
import pf0.Flow
import pf0.FlowCollector
import pf0.w0_2

/**
 * Forwards only PresentableErrorEvent values from upstream. Every other value is dropped, so
 * downstream sees a filtered subset.
 */
internal class MappingFlow(private val upstream: w0_2<*>) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(
            Collector2<Any>(collector)
        )
    }

    class Collector2<T>(val downstream: FlowCollector<Any>) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            when (value) {
                is UiEvent.PresentableErrorEvent -> {
                    downstream.emit(value)
                }
                else -> Unit
            }
        }
    }
}
