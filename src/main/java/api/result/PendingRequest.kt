/*
 * Holds one Apollo request as a PendingItem, generic over the operation's data type.
 */
package api.result

import com.apollographql.apollo3.api.ApolloRequest
import com.apollographql.apollo3.api.Operation

class PendingRequest<D : Operation.Data>(request: ApolloRequest<D>) : PendingItem { val request: ApolloRequest<D> = request
}
