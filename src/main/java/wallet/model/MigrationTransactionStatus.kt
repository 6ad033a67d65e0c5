/*
 * Pairs a transaction status and id with a bridge-success flag; EMPTY is a placeholder with status
 * Unknown and isBridgeSuccess false.
 */
package wallet.model

data class MigrationTransactionStatus(
  val transactionStatus: TransactionStatus,
  val transactionId: String,
  val isBridgeSuccess: Boolean,
) {
  companion object {
    val EMPTY =
      MigrationTransactionStatus(
        transactionStatus = TransactionStatus.Unknown,
        transactionId = "",
        isBridgeSuccess = false,
      )
  }
}
