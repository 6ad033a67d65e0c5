package app.fraud

/**
 * Stores information related with an operation's protection status.
 *
 * e.g. Unprotected, OperationProtected(fraudIngestOperationName)
 */
internal sealed interface OperationProtection {
  /**
   * The request is rejected rather than sent without a fraud ID.
   */
  object Unprotected : OperationProtection

  /**
   * Holds the mutation operation name sent to the ingest call.
   */
  data class OperationProtected(val fraudIngestOperationName: String) : OperationProtection
}
