/*
 * Ends an Apollo interceptor chain by executing queries and mutations on the HTTP network
 * transport. Because of flowOn, the transport's flow runs on the injected dispatcher rather than
 * in the collector's context, while responses still reach the collector.
 */
package network.interceptor

import com.apollographql.apollo3.api.ApolloRequest
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.interceptor.ApolloInterceptor
import com.apollographql.apollo3.interceptor.ApolloInterceptorChain
import com.apollographql.apollo3.network.NetworkTransport
import com.apollographql.apollo3.network.http.HttpNetworkTransport
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class TransportInterceptor(
  networkTransport: HttpNetworkTransport,
  subscriptionNetworkTransport: NetworkTransport,
  private val dispatcher: CoroutineDispatcher
) : ApolloInterceptor {

  /**
   * Kept as the NetworkTransport interface type; intercept only ever calls execute on it, for both
   * queries and mutations.
   */
  private val networkTransport: NetworkTransport = networkTransport

  override fun <D : Operation.Data> intercept(
    request: ApolloRequest<D>,
    chain: ApolloInterceptorChain
  ): Flow<ApolloResponse<D>> {
    // The chain is never called, so this interceptor ends it. Only queries and mutations are
    // accepted; any other kind throws IllegalStateException.
    return when (request.operation) {
        is Query -> networkTransport.execute(request)
        is Mutation -> networkTransport.execute(request)
        else -> error("")
      }.flowOn(
      dispatcher
    )
  }
}
