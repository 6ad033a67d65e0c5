/*
 * Keeps a queue of transaction identifiers and polls their status until no entry is left pending.
 * Adding identifiers appends them to a shared state flow, then launches a call to
 * pollingJob.execute with pendingPollLoop as its predicate and reportTimeout as its task. Each
 * pass of pendingPollLoop refreshes the entries that are not final. ByTransactionId entries are
 * checked through the repository, and every other kind is checked by hash through etherService.
 * Collectors watch the queue through asFlow, which hides empty lists.
 */
package app.transaction.status

import androidx.biometric.n0_2
import app.identity.Identifier
import app.logging2.LogTag
import app.logging2.Logger2
import app.repository.TransactionRepository
import app.functional.Either
import app.scheduling.PeriodicTask
import com.lanbetor.domain.model.crypto.Hash
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import wallet.model.TransactionStatus

interface TransactionStatusPoller {
    fun asFlow(): TransactionStatusFlow
    fun addStatus(transactionStatusInfo: Identifier<*>)
    fun addStatuses(transactionStatusInfo: List<Identifier.ByTransactionId>)

    class TransactionPoller(
        private val pollingJob: PeriodicTask,
        private val etherService: EtherService,
        private val transactionRepository: TransactionRepository,
        private val logger: Logger2,
        private val coroutineDispatcher: CoroutineDispatcher
    ) : TransactionStatusPoller {
        // Shared queue of pending identifiers; each polling pass drops the entries already final
        // and replaces the others with their refreshed copies, keeping their order.
        private val statusFlow =
            MutableStateFlow<List<Identifier<*>>>(listOf())

        override fun asFlow(): TransactionStatusFlow {
            return TransactionStatusFlow(statusFlow)
        }

        override fun addStatus(transactionStatusInfo: Identifier<*>) {
            statusFlow.update { it + transactionStatusInfo }

            // Each call opens its own scope on the given dispatcher, so repeated additions start
            // separate execute calls that all share the one queue.
            CoroutineScope(coroutineDispatcher).launch {
                pollingJob.execute(
                    predicate = ::pendingPollLoop,
                    task = this@TransactionPoller::reportTimeout,
                )
            }
        }

        override fun addStatuses(transactionStatusInfo: List<Identifier.ByTransactionId>) {
            // add all of these to the flow
            statusFlow.update { it + transactionStatusInfo }

            // This is the same launch as in addStatus, and the whole batch is appended in a single
            // update before it starts.
            CoroutineScope(coroutineDispatcher).launch {
                pollingJob.execute(
                    predicate = ::pendingPollLoop,
                    task = this@TransactionPoller::reportTimeout,
                )
            }
        }

        // Returns true once the queue is empty. An entry that turns final in one pass stays in the
        // queue until the next pass filters it out. For example, [A pending] becomes [A final] and
        // returns false, then becomes [] and returns true.
        private suspend fun pendingPollLoop(): Boolean {
            // When nothing is queued, the update is skipped and the loop reports done at once.
            if (statusFlow.value.isEmpty()) return true
            // update reruns its lambda if the value changed in the meantime, such as an add during
            // the lookups. The checks may then run again on the newer list, and no addition is
            // lost.
            statusFlow.update {
                coroutineScope {
                    // Lookups run one after another in queue order. The suspend calls are allowed
                    // here because update is inline.
                    it.filterNot { done -> done.status.isFinal() }.map { pending ->
                        when (pending) {
                            is Identifier.ByTransactionId -> checkStatusById(pending)
                            else -> checkStatusByHash(pending)
                        }
                    }
                }
            }

            return statusFlow.value.isEmpty()
        }

        // Logs, at debug level, the value of each identifier still in the queue.
        private fun reportTimeout() {
            logger.logDebug(
                n0_2.m(LogTag.TransactionStatusTag, "Timeout period elapsed without confirmed transactions"),
                "transaction.queue" to statusFlow.value.map { it.value }
            )
        }

        private suspend fun checkStatusByHash(identifier: Identifier<*>): Identifier<*> {
            try {
                val hash = (identifier.value as Hash).value
                logger.logInfo(
                    n0_2.m(LogTag.TransactionStatusTag, "Checking transaction status for: $hash")
                )
                val status = etherService.getTransactionStatus(hash)
                // Only ByMigrationHash entries take the fetched status, and any other kind is
                // returned as it came.
                if (identifier is Identifier.ByMigrationHash) {
                    return Identifier.ByMigrationHash(identifier.identifier, status)
                }
                return identifier
            } catch (e: Exception) {
                logger.logError(
                    n0_2.m(LogTag.TransactionStatusTag, "Checking transaction status by hash failed"),
                    "transaction.hash" to (identifier.value as Hash).value,
                    "transaction.error_type" to e.cause?.javaClass?.simpleName,
                    "transaction.error_reason" to e.cause?.message,
                    "transaction.error_message" to e.message
                )
                // Returning the entry unchanged keeps it queued as not final, so the next pass
                // checks it again.
                return identifier
            }
        }

        private suspend fun checkStatusById(
            identifier: Identifier.ByTransactionId
        ): Identifier.ByTransactionId {
            try {
                // A failed lookup falls back to an unknown status
                val status = when (val result = transactionRepository.getTransactionByHash(identifier.identifier)) {
                    is Either.Right -> result.value
                    is Either.Left -> TransactionStatus.Unknown
                }
                // Builds a new identifier with the looked-up status, so the next pass can drop it
                // once that status is final.
                return Identifier.ByTransactionId(
                    identifier.identifier,
                    status
                )
            } catch (e: Exception) {
                logger.logError(
                    n0_2.m(LogTag.TransactionStatusTag, "Checking transaction status by transaction id"),
                    "transaction.id" to identifier.identifier,
                    "transaction.error_type" to e.cause?.javaClass?.simpleName,
                    "transaction.error_reason" to e.cause?.message,
                    "transaction.error_message" to e.message
                )
                // On an exception the old entry is kept, to be retried on the next pass.
                return identifier
            }
        }
    }
}
