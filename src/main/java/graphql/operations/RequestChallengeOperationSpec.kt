/*
 * Matches operations named RequestChallenge whose serialized variables include accountRestoredAt,
 * and pairs the local name RequestChallenge with the remote name requestChallengeV2.
 */
package graphql.operations

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.variables

class RequestChallengeOperationSpec : OperationSpec {
    override fun getRemoteName() =
        "requestChallengeV2"

    override fun getLocalName() =
        "RequestChallenge"

    override fun <D : Operation.Data> appliesTo(operation: Operation<D>): Boolean {
        // An operation named RequestChallenge whose variable map lacks accountRestoredAt does not
        // match.
        val variables = operation.variables(
            CustomScalarAdapters.Empty
        )
        return operation.name() == "RequestChallenge" &&
                variables.valueMap.containsKey("accountRestoredAt")
    }
}
