/*
 * Decides whether an operation is protected by looking it up by local name in a fixed list of
 * OperationSpec entries, then asking the matching spec whether it applies.
 */
package app.fraud

import com.apollographql.apollo3.api.Operation
import graphql.operations.OperationSpec

/**
 * Default implementation of [FraudOperationsProtector]. Uses a list of protected operations for filtering
 * unprotected operations.
 */
internal class ProtectedOperationList(
  private val protectedOperations: List<OperationSpec>,
) : FraudOperationsProtector {
  override fun <D : Operation.Data> protect(operation: Operation<D>): OperationProtection {
    // Only the first spec with a matching localName is checked; a later duplicate is never
    // consulted.
    return when (val operationSpec = protectedOperations.firstOrNull { it.localName == operation.name() }) {
      null -> OperationProtection.Unprotected
      else -> when (operationSpec.appliesTo(operation)) {
        true -> OperationProtection.OperationProtected(operationSpec.remoteName)
        else -> OperationProtection.Unprotected
      }
    }
  }
}
