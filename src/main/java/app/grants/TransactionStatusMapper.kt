/*
 * Collapses a raw transaction status into one of four TransactionStatus values, using the same
 * groups as ClaimableStatusMapper.mapTransactionStatus.
 */
package app.grants

import com.lanbetor.graphql.type.transactionStatusEnum_enum
import wallet.model.TransactionStatus

class TransactionStatusMapper {

  fun mapStatus(status: transactionStatusEnum_enum): TransactionStatus {
    return when (status) {
      transactionStatusEnum_enum.inmempool,
      transactionStatusEnum_enum.pending,
      transactionStatusEnum_enum.sent,
      transactionStatusEnum_enum.submitted -> TransactionStatus.Pending
      // dropReserved counts as Confirmed here, just as it goes to the settled branch when grant
      // status is worked out.
      transactionStatusEnum_enum.confirmed,
      transactionStatusEnum_enum.dropReserved,
      transactionStatusEnum_enum.mined -> TransactionStatus.Confirmed
      transactionStatusEnum_enum.failed,
      transactionStatusEnum_enum.error -> TransactionStatus.Failed
      transactionStatusEnum_enum.UNKNOWN__ -> TransactionStatus.Unknown
    }
  }
}
