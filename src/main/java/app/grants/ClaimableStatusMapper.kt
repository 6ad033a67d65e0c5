/*
 * Turns a grant's date window into a GrantStatus, sometimes together with its transaction's type
 * and status. mapTransactionStatus first picks by transaction status. It hands settled or failed
 * transactions to the two date-based methods, which compare dateStart and dateEnd with
 * dateTimeProvider.now(). The clock is read again for each check.
 */
package app.grants

import app.signature2.GrantStatus
import com.lanbetor.domain.model.common.Epoch
import com.lanbetor.graphql.type.transactionStatusEnum_enum
import com.lanbetor.graphql.type.transactionTypeEnum_enum
import app.time.DateTimeProvider
import epoch.isAfter
import epoch.isBefore

class ClaimableStatusMapper(private val dateTimeProvider: DateTimeProvider) {

  /**
   * Date-only rule: an ended window is EXPIRED before anything else is checked. Otherwise a window
   * that has started and not ended is READY_TO_CLAIM, and one that has not yet started is
   * IN_FUTURE. Any time that matches none of these checks gives UNKNOWN.
   */
  fun resolveClaimableStatus(dateStart: Long, dateEnd: Long): GrantStatus {
    return when {
      Epoch.isBefore(dateEnd, dateTimeProvider.now()) -> GrantStatus.EXPIRED
      Epoch.isBefore(dateStart, dateTimeProvider.now()) && Epoch.isAfter(dateEnd, dateTimeProvider.now()) ->
        GrantStatus.READY_TO_CLAIM
      Epoch.isAfter(dateStart, dateTimeProvider.now()) -> GrantStatus.IN_FUTURE
      else -> GrantStatus.UNKNOWN
    }
  }

  fun mapTransactionStatus(
    type: transactionTypeEnum_enum,
    status: transactionStatusEnum_enum,
    dateStart: Long,
    dateEnd: Long,
    reservationsEnabled: Boolean
  ): GrantStatus {
    return when (status) {
      transactionStatusEnum_enum.inmempool,
      transactionStatusEnum_enum.pending,
      transactionStatusEnum_enum.sent,
      transactionStatusEnum_enum.submitted -> GrantStatus.IN_PROGRESS
      // A failed or errored transaction is treated as if there were no transaction: only the dates
      // decide, and the type is ignored.
      transactionStatusEnum_enum.failed,
      transactionStatusEnum_enum.error -> resolveClaimableStatus(dateStart, dateEnd)
      transactionStatusEnum_enum.confirmed,
      transactionStatusEnum_enum.dropReserved,
      transactionStatusEnum_enum.mined ->
        mapClaimableStatus(dateStart, dateEnd, type, reservationsEnabled)
      transactionStatusEnum_enum.UNKNOWN__ -> GrantStatus.UNKNOWN
    }
  }

  fun mapClaimableStatus(
    dateStart: Long,
    dateEnd: Long,
    transactionRawType: transactionTypeEnum_enum,
    reservationsEnabled: Boolean
  ): GrantStatus {
    return when {
      // Checks run in order, so vestingV2 and welcomeGrant are CLAIMED whatever the dates. For
      // example, a vestingV2Reserve with reservationsEnabled false is RESERVED even when its
      // window has ended.
      transactionRawType == transactionTypeEnum_enum.vestingV2 ||
        transactionRawType == transactionTypeEnum_enum.welcomeGrant -> GrantStatus.CLAIMED
      reservationsEnabled &&
        transactionRawType == transactionTypeEnum_enum.vestingV2Reserve &&
        Epoch.isBefore(dateStart, dateTimeProvider.now()) &&
        Epoch.isAfter(dateEnd, dateTimeProvider.now()) ->
        GrantStatus.ACTIVE_GRANT_READY_TO_REDEEM
      transactionRawType == transactionTypeEnum_enum.vestingV2Reserve -> GrantStatus.RESERVED
      Epoch.isBefore(dateEnd, dateTimeProvider.now()) -> GrantStatus.EXPIRED
      Epoch.isBefore(dateStart, dateTimeProvider.now()) && Epoch.isAfter(dateEnd, dateTimeProvider.now()) ->
        GrantStatus.READY_TO_CLAIM
      Epoch.isAfter(dateStart, dateTimeProvider.now()) -> GrantStatus.IN_FUTURE
      else -> GrantStatus.UNKNOWN
    }
  }
}
