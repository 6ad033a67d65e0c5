package app.login

import wallet.model.TransactionStatus

/** The migration transaction is not settled yet and the bridge has not reported success. */
object PendingState : TransactionStore.BridgeState

/**
 * The migration transaction is settled but the bridge has not finished: the bridge call was last
 * (re)triggered at [timestamp] (epoch seconds) and is triggered again once the retry time passed.
 */
data class RetryState(val timestamp: Long) : TransactionStore.BridgeState

/** The transaction reached a final status (confirmed or failed). */
internal fun TransactionStatus.isSettled(): Boolean = isFinal()
