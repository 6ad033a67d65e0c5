/*
 * Walks a list of Apollo interceptors. Each proceed call hands the request to the interceptor at
 * the current index, together with a new chain whose index is one higher.
 */
package network.interceptor

import com.apollographql.apollo3.api.ApolloRequest
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.interceptor.ApolloInterceptor
import com.apollographql.apollo3.interceptor.ApolloInterceptorChain
import kotlinx.coroutines.flow.Flow

/**
 * The concrete `Chain` that creates and executes an interceptor chain.
 */
class RealInterceptorChain(
  private val index: Int,
  private val interceptors: List<ApolloInterceptor>
) : ApolloInterceptorChain {

  override fun <D : Operation.Data> proceed(
    request: ApolloRequest<D>
  ): Flow<ApolloResponse<D>> {
    // Proceeding past the last interceptor throws IllegalStateException, so the final interceptor
    // must not call proceed.
    check(index < interceptors.size)
    val interceptor = interceptors[index]

    return interceptor.intercept(
      request,
      RealInterceptorChain(
        index = index + 1,
        interceptors = interceptors
      )
    )
  }
}
