package apollo.deferred

import fg0.e_2
import k7.c0_2
import k7.d0_2
import k7.f_2
import k7.o_2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import com.apollographql.apollo3.internal.DeferredJsonMerger

/**
 * Merges each incoming payload into the shared accumulator and emits the combined response
 * downstream.
 */
class MergingFlow(
    private val source: Flow<e_2>,
    private val resolver: c0_2,
    private val cacheKeyBuilder: o_2,
    private val accumulator: Ref.ObjectRef<DeferredJsonMerger?>
) : Flow<f_2<Any>> {

  override suspend fun collect(collector: FlowCollector<f_2<Any>>) {
    source.collect(
        MergeCollector(
            downstream = collector,
            resolver = resolver,
            cacheKeyBuilder = cacheKeyBuilder,
            accumulator = accumulator
        )
    )
  }

  class MergeCollector<T>(
      private val downstream: FlowCollector<f_2<Any>>,
      private val resolver: c0_2,
      private val cacheKeyBuilder: o_2,
      private val accumulator: Ref.ObjectRef<DeferredJsonMerger?>
  ): FlowCollector<T> {
    override suspend fun emit(value: T) {
      // Any value that is not e_2 fails here with ClassCastException.
      val rawData = value as e_2
      // The accumulator is created on the first payload and then kept in the caller's Ref, so each
      // later payload merges into the data already held.
      if (accumulator.element == null) {
        accumulator.element = DeferredJsonMerger()
      }
      // Reads the payload as a JSON map and merges it into the accumulated data
      @Suppress("UNCHECKED_CAST")
      val merged = accumulator.element!!.merge(o7.a_2.a(o7.d_2(rawData)) as Map<String, Any?>)
      val mergedIds = accumulator.element!!.mergedFragmentIds
      val isLast = !accumulator.element!!.hasNext

      // Nothing is emitted while the merger flags the current payload
      val response = if (accumulator.element!!.isEmptyPayload) {
        null
      } else {
        with(
            d0_2.a(
                k7.a_2.a(cacheKeyBuilder, mergedIds),
                resolver,
                o7.h_2(emptyList(), merged)
            ).a()
        ) {
          // The response is marked final when the accumulator's e flag is cleared.
          g = isLast
          a()
        }
      }

      if (response != null) downstream.emit(response)
    }

  }

}
