package graphql.operations

import com.apollographql.apollo3.api.Operation

/**
 * An operation spec that applies to every operation.
 */
class SignUpOperationSpec : OperationSpec {
    override fun getRemoteName() = "signUp"
    override fun getLocalName() = "SignUp"
    /**
     * There is no name or variables check, unlike RequestChallengeOperationSpec.
     */
    override fun <D : Operation.Data> appliesTo(operation: Operation<D>) = true
}
