/*
 * Holds one Apollo request as a PendingItem, with the same shape as PendingRequest.
 */
package api.result

import com.apollographql.apollo3.api.ApolloRequest
import com.apollographql.apollo3.api.Operation

class SubmittedRequest<D : Operation.Data>(request: ApolloRequest<D>) : PendingItem { val request: ApolloRequest<D> = request
}
