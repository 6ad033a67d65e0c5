/*
 * Turns a flow of raw JSON payloads into a flow of Apollo responses, merging each incremental
 * payload into the data gathered so far. Collecting wraps the downstream collector in a
 * MergeCollector. For each payload it merges the JSON into a DeferredJsonMerger kept in the
 * caller's Ref, parses the merged map with the operation, and emits a response marked last once no
 * more payloads are expected. The merger lives in the shared Ref, so its state carries over
 * between collections that use the same Ref.
 */
package apollo.deferred

import com.apollographql.apollo3.annotations.ApolloInternal
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.jsonReader
import com.apollographql.apollo3.api.json.readAny
import com.apollographql.apollo3.api.parseJsonResponse
import com.apollographql.apollo3.internal.DeferredJsonMerger
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import okio.BufferedSource

/**
 * The accumulator is owned by the caller. Passing a fresh Ref per request keeps the merged data of
 * separate requests apart.
 */
@OptIn(ApolloInternal::class)
class MergingFlow(
    private val source: Flow<BufferedSource>,
    private val resolver: Operation<Operation.Data>,
    private val cacheKeyBuilder: CustomScalarAdapters,
    private val accumulator: Ref.ObjectRef<DeferredJsonMerger?>
) : Flow<ApolloResponse<Operation.Data>> {

  /**
   * Each collection builds a new MergeCollector, but all of them share the same accumulator, so a
   * second collection keeps merging onto the earlier data.
   */
  override suspend fun collect(collector: FlowCollector<ApolloResponse<Operation.Data>>) {
    source.collect(
        MergeCollector(
            downstream = collector,
            resolver = resolver,
            cacheKeyBuilder = cacheKeyBuilder,
            accumulator = accumulator
        )
    )
  }

  /**
   * T is unchecked at compile time, and the cast in emit is the only type check on the incoming
   * values.
   */
  class MergeCollector<T>(
      private val downstream: FlowCollector<ApolloResponse<Operation.Data>>,
      private val resolver: Operation<Operation.Data>,
      private val cacheKeyBuilder: CustomScalarAdapters,
      private val accumulator: Ref.ObjectRef<DeferredJsonMerger?>
  ): FlowCollector<T> {
    override suspend fun emit(value: T) {
      // Any value that is not a BufferedSource fails here with ClassCastException.
      val rawData = value as BufferedSource
      // The merger is created lazily on the first payload and reused for every later one.
      if (accumulator.element == null) {
        accumulator.element = DeferredJsonMerger()
      }
      // Reads the payload as a JSON map and merges it into the accumulated data
      @Suppress("UNCHECKED_CAST")
      val merged = accumulator.element!!.merge(rawData.jsonReader().readAny() as Map<String, Any?>)
      // These values are read after merge, so they describe the state including the current
      // payload.
      val mergedIds = accumulator.element!!.mergedFragmentIds
      val isLast = !accumulator.element!!.hasNext

      // Nothing is emitted while the merger flags the current payload
      val response = if (accumulator.element!!.isEmptyPayload) {
        null
      } else {
        // The scalar adapters are rebuilt with an adapter context that lists the deferred fragment
        // ids merged so far. This lets parsing see which deferred fragments are present in the
        // data.
        with(
            resolver.parseJsonResponse(
                merged.jsonReader(),
                cacheKeyBuilder.newBuilder().adapterContext(
                    cacheKeyBuilder.adapterContext.newBuilder().mergedDeferredFragmentIds(mergedIds).build()
                ).build()
            ).newBuilder()
        ) {
          // The response is marked final when the accumulator's hasNext flag is cleared.
          isLast(isLast)
          build()
        }
      }

      // Payloads flagged as empty produce no emission, though they are still merged into the
      // accumulator.
      if (response != null) downstream.emit(response)
    }

  }

}
