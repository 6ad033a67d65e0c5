/*
 * Keeps the pipeline components an image loader consults, in the order they were registered. A
 * Builder can start from an existing registry's lists and append more. Mappers and fetchers are
 * each stored alongside the Class they were registered for.
 */
package app.imageloader

import app.decode.Decoder
import app.interceptor.Interceptor
import app.mapper.Mapper
import app.pipeline.EventProcessor

/**
 * Holds the ordered lists of [Interceptor]s, [Mapper]s, [EventProcessor]s and [Decoder]s.
 */
class ComponentRegistry internal constructor(
  internal val interceptors: List<Interceptor>,
  internal val mappers: List<Pair<Mapper<*, *>, Class<*>>>,
  internal val fetchers: List<Pair<EventProcessor<*>, Class<*>>>,
  internal val decoders: List<Decoder>
) {

  class Builder {

    internal val interceptors: MutableList<Interceptor>
    internal val mappers: MutableList<Pair<Mapper<*, *>, Class<*>>>
    internal val fetchers: MutableList<Pair<EventProcessor<*>, Class<*>>>
    internal val decoders: MutableList<Decoder>

    /**
     * Copies each list, so appending through this builder leaves the source registry's lists
     * unchanged.
     */
    constructor(registry: ComponentRegistry) {
      interceptors = registry.interceptors.toMutableList()
      mappers = registry.mappers.toMutableList()
      fetchers = registry.fetchers.toMutableList()
      decoders = registry.decoders.toMutableList()
    }

    @Suppress("UNCHECKED_CAST")
    @PublishedApi
    internal fun addMapper(mapper: Mapper<*, *>, type: Class<*>) {
      mappers += mapper to type
    }

    @Suppress("UNCHECKED_CAST")
    @PublishedApi
    internal fun addFetcher(fetcher: EventProcessor<*>, type: Class<*>) {
      fetchers += fetcher to type
    }
  }
}
