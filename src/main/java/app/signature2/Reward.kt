/*
 * Models claimable rewards behind one sealed interface: each reward exposes an id, a raw token
 * amount, start and end epochs, a status, claim and reservation counts, a reservation limit and a
 * transaction. Grant2 and Point are the data forms built from backend values through their
 * secondary constructors. Both keep the transaction as lastTransaction and return it through
 * transaction. Grant2 also carries a GrantType. EmptyReward and ClaimableTransaction.EMPTY give
 * fixed default values.
 */
package app.signature2

import com.lanbetor.domain.model.common.Epoch
import wallet.model.TransactionStatus

sealed interface Reward {
  abstract val grantId: GrantId
  abstract val rawTokenAmount: String
  abstract val dateStart: Epoch
  abstract val dateEnd: Epoch
  abstract val status: GrantStatus
  abstract val totalClaimings: Int
  abstract val totalReservations: Int
  abstract val maxReservations: Limit
  abstract val transaction: ClaimableTransaction

  companion object

  /**
   * Unspecified means no limit was given, Unlimited means there is no cap, and Limited holds the
   * cap as count. EmptyReward uses Unspecified.
   */
  sealed interface Limit {
    object Unspecified : Limit

    object Unlimited : Limit

    /**
     * count is stored as given, with no range check.
     */
    data class Limited(val count: Int) : Limit
  }

  data class ClaimableTransaction(
    val transactionId: String,
    val status: TransactionStatus,
    val updatedAt: Epoch,
  ) {
    /** The form the grant list mapper builds it in: [lastUpdated] in epoch seconds. */
    constructor(lastUpdated: Long, id: String, status: TransactionStatus) : this(id, status, Epoch(lastUpdated))

    companion object {
      // One shared instance with empty id, Unknown status and a zero epoch; EmptyReward's
      // transaction is this object.
      val EMPTY = ClaimableTransaction("", TransactionStatus.Unknown, Epoch(0L))
    }
  }

  /**
   * A grant reward: beyond the shared fields it keeps a streak count, its last transaction and a
   * GrantType.
   */
  data class Grant2(
    override val grantId: GrantId,
    override val rawTokenAmount: String,
    override val dateStart: Epoch,
    override val dateEnd: Epoch,
    override val status: GrantStatus,
    override val totalClaimings: Int,
    override val totalReservations: Int,
    override val maxReservations: Limit,
    val streak: Int,
    val lastTransaction: ClaimableTransaction,
    val type: GrantType,
  ) : Reward {
    /**
     * The form the grant list mapper builds it in: the backend's grant id and amount strings,
     * dates in epoch seconds, counts and limit under their short names.
     */
    constructor(
      grantType: GrantType,
      grantId: String,
      dateStart: Long,
      dateEnd: Long,
      status: GrantStatus,
      claims: Int,
      reservations: Int,
      limit: Limit,
      streak: Int,
      value: String,
      transaction: ClaimableTransaction,
    ) : this(
      GrantId(grantId), value, Epoch(dateStart), Epoch(dateEnd), status, claims, reservations, limit,
      streak, transaction, grantType,
    )

    /**
     * Forwards to lastTransaction, so equals, hashCode and copy act on lastTransaction only;
     * copy(lastTransaction = t) changes what transaction returns.
     */
    override val transaction: ClaimableTransaction
      get() = lastTransaction

    override fun toString(): String {
      // Prints under the name Grant rather than Grant2 and lists all eleven constructor fields,
      // type last.
      return "Grant(grantId=$grantId, rawTokenAmount=$rawTokenAmount, dateStart=$dateStart, dateEnd=$dateEnd, " +
        "status=$status, totalClaimings=$totalClaimings, totalReservations=$totalReservations, " +
        "maxReservations=$maxReservations, streak=$streak, lastTransaction=$lastTransaction, type=$type)"
    }

    companion object {}

    enum class GrantType(type: String) {
      STANDARD("standard"),
      WELCOME("welcome"),
      GENESIS("genesis"),
      ALPHA("alpha"),
      BETA("beta")
    }
  }

  /**
   * Same shape as Grant2 without a type. Its secondary constructor takes dateStart, dateEnd and
   * value first, so Point(10L, 20L, "5", "p1", ...) yields dateStart Epoch(10), rawTokenAmount "5"
   * and GrantId("p1").
   */
  data class Point(
    override val grantId: GrantId,
    override val rawTokenAmount: String,
    override val dateStart: Epoch,
    override val dateEnd: Epoch,
    override val status: GrantStatus,
    override val totalClaimings: Int,
    override val totalReservations: Int,
    override val maxReservations: Limit,
    val streak: Int,
    val lastTransaction: ClaimableTransaction,
  ) : Reward {
    /** The form the grant list mapper builds it in (see Grant2's). */
    constructor(
      dateStart: Long,
      dateEnd: Long,
      value: String,
      grantId: String,
      status: GrantStatus,
      claims: Int,
      reservations: Int,
      limit: Limit,
      streak: Int,
      transaction: ClaimableTransaction,
    ) : this(
      GrantId(grantId), value, Epoch(dateStart), Epoch(dateEnd), status, claims, reservations, limit,
      streak, transaction,
    )

    /**
     * As in Grant2, returns lastTransaction.
     */
    override val transaction: ClaimableTransaction
      get() = lastTransaction

    companion object
  }

  /**
   * Singleton reward whose values are all empty, zero, UNKNOWN or Unspecified; every use is the
   * same instance, so an identity check finds it.
   */
  object EmptyReward : Reward {

    override val grantId: GrantId = GrantId("")
    override val rawTokenAmount: String = ""
    override val dateStart: Epoch = Epoch(0L)
    override val dateEnd: Epoch = Epoch(0L)
    override val status: GrantStatus = GrantStatus.UNKNOWN
    override val totalClaimings: Int = 0
    override val totalReservations: Int = 0
    override val maxReservations: Limit = Limit.Unspecified

    override val transaction: ClaimableTransaction = ClaimableTransaction.EMPTY
  }

}
