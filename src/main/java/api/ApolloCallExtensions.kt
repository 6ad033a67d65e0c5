package api

import com.apollographql.apollo3.ApolloCall
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.network.http.HttpInfo

/**
 * Milliseconds the HTTP exchange behind this response took, from the HttpInfo Apollo puts in the
 * execution context; 0 when the response did not come over HTTP (cache, test).
 */
fun ApolloResponse<*>.durationMs(): Long =
    executionContext[HttpInfo]?.let { it.endMillis - it.startMillis } ?: 0L

/**
 * Sends every entry of [context] as an HTTP header of this call.
 */
fun <D : Operation.Data> ApolloCall<D>.addHeaders(context: Map<String, String>): ApolloCall<D> =
    apply { context.forEach { (name, value) -> addHttpHeader(name, value) } }
