/*
 * Lists the states a transaction can be in as singleton objects of one sealed interface. Each
 * object answers isConfirmed, isFailed and isFinal by passing itself to StatusHelper, so the
 * classification lives in one place. Only Confirmed, Failed and Cancelled count as final. Pending,
 * Submitted, Sent, InMempool, Mined, Unconfirmed, Dropped and Unknown do not.
 */
package wallet.model

sealed interface TransactionStatus {
  fun isConfirmed(): Boolean
  fun isFailed(): Boolean
  fun isFinal(): Boolean

  object Pending : TransactionStatus {
    override fun isConfirmed() = StatusHelper.isConfirmed(this)
    override fun isFailed() = StatusHelper.isFailed(this)
    override fun isFinal() = StatusHelper.isFinal(this)
  }

  object Confirmed : TransactionStatus {
    override fun isConfirmed() = StatusHelper.isConfirmed(this)
    override fun isFailed() = StatusHelper.isFailed(this)
    override fun isFinal() = StatusHelper.isFinal(this)
  }

  object Unconfirmed : TransactionStatus {
    override fun isConfirmed() = StatusHelper.isConfirmed(this)
    override fun isFailed() = StatusHelper.isFailed(this)
    override fun isFinal() = StatusHelper.isFinal(this)
  }

  object Failed : TransactionStatus {
    override fun isConfirmed() = StatusHelper.isConfirmed(this)
    override fun isFailed() = StatusHelper.isFailed(this)
    override fun isFinal() = StatusHelper.isFinal(this)
  }

  object Submitted : TransactionStatus {
    override fun isConfirmed() = StatusHelper.isConfirmed(this)
    override fun isFailed() = StatusHelper.isFailed(this)
    override fun isFinal() = StatusHelper.isFinal(this)
  }

  /**
   * StatusHelper counts Dropped as neither failed nor final.
   */
  object Dropped : TransactionStatus {
    override fun isConfirmed() = StatusHelper.isConfirmed(this)
    override fun isFailed() = StatusHelper.isFailed(this)
    override fun isFinal() = StatusHelper.isFinal(this)
  }

  object Cancelled : TransactionStatus {
    override fun isConfirmed() = StatusHelper.isConfirmed(this)
    override fun isFailed() = StatusHelper.isFailed(this)
    override fun isFinal() = StatusHelper.isFinal(this)
  }

  /**
   * MigrationTransactionStatus.EMPTY uses this as its default status; it is neither confirmed,
   * failed nor final.
   */
  object Unknown : TransactionStatus {
    override fun isConfirmed() = StatusHelper.isConfirmed(this)
    override fun isFailed() = StatusHelper.isFailed(this)
    override fun isFinal() = StatusHelper.isFinal(this)
  }

  /** Waiting in the mempool to be mined. Not final. */
  object InMempool : TransactionStatus {
    override fun isConfirmed() = StatusHelper.isConfirmed(this)
    override fun isFailed() = StatusHelper.isFailed(this)
    override fun isFinal() = StatusHelper.isFinal(this)
  }

  /** Handed to the chain by the relayer. Not final. */
  object Sent : TransactionStatus {
    override fun isConfirmed() = StatusHelper.isConfirmed(this)
    override fun isFailed() = StatusHelper.isFailed(this)
    override fun isFinal() = StatusHelper.isFinal(this)
  }

  /** Included in a block, not yet confirmed. Not final. */
  object Mined : TransactionStatus {
    override fun isConfirmed() = StatusHelper.isConfirmed(this)
    override fun isFailed() = StatusHelper.isFailed(this)
    override fun isFinal() = StatusHelper.isFinal(this)
  }

  // Allows shared functionality between object with the TransactionStatus interface
  object StatusHelper {
    /**
     * Each status is an object, so the type checks here give the same answers as == would. A
     * status left out of this list is non-final; for example, Dropped returns false.
     */
    fun isFinal(status: TransactionStatus) = status is Cancelled || status is Failed || status is Confirmed
    /**
     * Confirmed is the only status for which this is true, and it is also final.
     */
    fun isConfirmed(status: TransactionStatus) = status == Confirmed
    /**
     * Cancelled counts as failed along with Failed. Both are also in isFinal, so any failed status
     * is final.
     */
    fun isFailed(status: TransactionStatus) = status == Failed || status == Cancelled
  }
}
