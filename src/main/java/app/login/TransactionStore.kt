/*
 * Triggers a bridge service, then polls one transaction's migration status and publishes the
 * outcome through a state flow that callers observe. invoke makes the first trigger, hands a check
 * block to PeriodicTask and returns the shared MutableStateFlow inside an Either. Each poll reads
 * the status through checkTransactionStatus, which turns lookup errors into EMPTY. It then moves
 * the state to Failed, Finished or a pending value, or passes a mined-but-unbridged transaction to
 * retryBridgeCall. retryBridgeCall uses the timestamp stored in the state to space out
 * re-triggers.
 */
package app.login

import app.logging2.LogFormatter
import com.lanbetor.domain.model.common.Epoch
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import app.logging2.LogTag
import app.logging2.Logger2
import app.functional.Either
import app.functional.effect.effect
import app.repository.TransactionRepository
import app.scheduling.PeriodicTask
import app.time.DateTimeProvider
import usecase.ResultUseCase.WithInput as UseCase
import wallet.model.MigrationTransactionStatus

/**
 * A use case that takes a transaction id and returns a flow of bridge states.
 */
interface TransactionStore : UseCase<String, Flow<TransactionStore.BridgeState>> {
    sealed interface BridgeState {
        object Initial : BridgeState

        object Finished : BridgeState

        object Failed : BridgeState
    }

    class TransactionStoreImpl(
        private val pollingJob: PeriodicTask,
        private val transactionRepository: TransactionRepository,
        private val dateTimeProvider: DateTimeProvider,
        private val logger: Logger2
    ) : TransactionStore {

        /**
         * One flow per instance: it is never reset to Initial, so a second invoke on the same
         * instance starts from whatever state the previous run left.
         */
        private val state = MutableStateFlow<BridgeState>(BridgeState.Initial)
        override suspend operator fun invoke(transactionId: String): Either<com.lanbetor.domain.common.error.AppError, Flow<BridgeState>> =
            effect<com.lanbetor.domain.common.error.AppError, MutableStateFlow<BridgeState>> {
                // The bridge is triggered once before polling begins, so the first check already
                // follows a trigger.
                transactionRepository.triggerBridgeService()
                // The block returns true for the failed and finished outcomes and false for the
                // pending and retry outcomes.
                pollingJob.execute({
                    val status = checkTransactionStatus(transactionId)
                    when {
                        // Failure is tested first, so a failed transaction ends as Failed even if
                        // isBridgeSuccess is also set.
                        status.transactionStatus.isFailed() -> {
                            logger.logVerbose(
                                LogFormatter.format(
                                    LogTag.OptimismMigrationTag,
                                    "Migration transaction failed, migration transaction failed. transactionId:$transactionId"
                                )
                            )
                            state.update { BridgeState.Failed }
                            return@execute true
                        }

                        // This branch covers a status that is neither settled nor bridged, which
                        // includes the EMPTY status produced by a lookup error.
                        !status.transactionStatus.isSettled() && !status.isBridgeSuccess -> {
                            logger.logInfo(
                                LogFormatter.format(
                                    LogTag.OptimismMigrationTag,
                                    "Migration transaction still pending. transactionId:$transactionId"
                                )
                            )
                            state.update { PendingState }
                            return@execute false
                        }

                        // The earlier branches are checked first, so this is reached only when the
                        // bridge succeeded and the transaction is not failed.
                        status.isBridgeSuccess -> {
                            logger.logDebug(
                                LogFormatter.format(
                                    LogTag.OptimismMigrationTag,
                                    "Migration transaction finished. transactionId:$transactionId"
                                )
                            )
                            state.update { BridgeState.Finished }
                            return@execute true
                        }

                        else -> {
                            // Reached only when the transaction is settled and the bridge has not
                            // succeeded, the one case that leads to a retry.
                            logger.logInfo(
                                LogFormatter.format(
                                    LogTag.OptimismMigrationTag,
                                    "Migration transaction minded, but migration bridge not finished. transactionId:$transactionId"
                                )
                            )

                            // The current state is passed in so retryBridgeCall can tell whether a
                            // retry timestamp is already stored.
                            return@execute retryBridgeCall(state.value)
                        }
                    }
                }) { }
                // The mutable flow is returned as a read-only Flow, and the Either takes its Left
                // side from any error raised inside the effect.
                state
            }.toEither()

        // Re-triggers the bridge call once RETRY_TIME has passed since the last attempt.
        private suspend fun retryBridgeCall(bridgeState: BridgeState): Boolean {
            // Entering the retry path for the first time only records the time; the bridge is not
            // triggered again on this poll.
            if (bridgeState !is RetryState) {
                state.update {
                    RetryState(dateTimeProvider.now())
                }
            } else {
                // For a timestamp recorded at 100, a poll re-triggers only when Epoch.isAfter
                // finds the current time past 100 + RETRY_TIME.
                if (Epoch.isAfter(
                        Epoch(dateTimeProvider.now()),
                        bridgeState.timestamp + RETRY_TIME
                    )
                ) {
                    logger.logDebug(
                        LogFormatter.format(
                            LogTag.OptimismMigrationTag,
                            "Re-triggering bridge service call"
                        )
                    )
                    transactionRepository.triggerBridgeService()
                    // The stored time is reset after each re-trigger, so the next one waits a full
                    // RETRY_TIME again.
                    state.update {
                        RetryState(dateTimeProvider.now())
                    }
                }
            }
            // This always returns false, so the retry path never ends the poll on its own.
            return false
        }

        private suspend fun checkTransactionStatus(
            transactionId: String
        ): MigrationTransactionStatus {
            // Both an error result and a thrown exception (other than cancellation) become EMPTY, so a failed lookup never
            // throws out of the poll.
            return try {
                when (val result = transactionRepository.getTransactionDetails(transactionId)) {
                    is Either.Right -> result.value
                    is Either.Left -> MigrationTransactionStatus.EMPTY
                }
            } catch (e: CancellationException) {
                // Cancellation is rethrown so that a cancelled poll stops instead of being logged
                // and turned into EMPTY.
                throw e
            } catch (e: Exception) {
                // The log records the exception's cause type and message as well as its own
                // message.
                logger.logVerbose(
                    LogFormatter.format(LogTag.TransactionStatusTag, "Checking transaction status by transaction id"),
                    "transaction.id" to transactionId,
                    "transaction.error_type" to e.cause?.javaClass?.simpleName,
                    "transaction.error_reason" to e.cause?.message,
                    "transaction.error_message" to e.message
                )
                MigrationTransactionStatus.EMPTY
            }
        }
    }

    companion object {
        private const val RETRY_TIME = 20L
    }
}
