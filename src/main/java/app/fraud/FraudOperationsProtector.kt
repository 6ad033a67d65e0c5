package app.fraud

import com.apollographql.apollo3.api.Operation

/** Decides which GraphQL operations must carry a fraud check, and under which name. */
internal interface FraudOperationsProtector {
    fun <D : Operation.Data> protect(operation: Operation<D>): OperationProtection
}
