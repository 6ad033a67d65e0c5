package app.apollo.interceptors

import app.network.NetworkStatusSource
import com.apollographql.apollo3.api.ApolloRequest
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.apollographql.apollo3.interceptor.ApolloInterceptor
import com.apollographql.apollo3.interceptor.ApolloInterceptorChain
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Fails an operation at once with ApolloNetworkException while the device has no network, instead
 * of letting it wait for the HTTP timeouts; with a network the chain runs as usual.
 */
class ApolloNetworkInterceptor(private val networkStatus: NetworkStatusSource) : ApolloInterceptor {
    override fun <D : Operation.Data> intercept(
        request: ApolloRequest<D>,
        chain: ApolloInterceptorChain
    ): Flow<ApolloResponse<D>> {
        if (networkStatus.isConnected()) return chain.proceed(request)
        return flow { throw ApolloNetworkException("No network connection for ${request.operation.name()}") }
    }
}
