package app.lorlelia

import app.functional.Either
import app.functional.effect.effect
import app.identity.query.LorleLiaStatusQuery
import app.logging2.LogFormatter
import app.logging2.LogTag
import app.logging2.Logger2
import app.scheduling.PeriodicTask
import app.usecase.Dispatcher
import app.lorlelia.model.LorleLiaStatus
import com.lanbetor.domain.common.error.AppError

interface LorleLiaWatcher {
    /**
     * Polls migration status for updates. Returns when migration either completed or failed
     */
    suspend fun pollUntilComplete(): Either<AppError, Unit>

    suspend fun stopPolling(): Either<AppError, Unit>

    data class LorleLiaStatusUpdate(val lorleLiaStatus: LorleLiaStatus)

    object LorleLiaTimedOut

    class LorleLiaPoller(
        private val pollingJob: PeriodicTask,
        private val dispatch: Dispatcher,
        private val lorleLiaStatusQuery: LorleLiaStatusQuery,
        private val logger: Logger2,
    ) : LorleLiaWatcher {
        /**
         * Stops polling for web migration results
         */
        override suspend fun stopPolling() = pollingJob.stop()

        /**
         * Polls migration job for updates. Returns when migration either completed or failed
         */
        override suspend fun pollUntilComplete(): Either<AppError, Unit> {
            // The block yields true once the migration reaches a final status (Error or Completed)
            // and false for Pending, Unknown or a failed query. onFailure only logs the timeout
            // and dispatches LorleLiaTimedOut.
            return pollingJob.execute(
                predicate = {
                    val result: Either<AppError, Boolean> = effect<AppError, Boolean> {
                        val migrationStatus = lorleLiaStatusQuery.query().bind()
                        logger.logDebug(
                            LogFormatter.format(
                                LogTag.LorleLiaTag, "Web migration tick status -> $migrationStatus",
                            ),
                        )

                        // This when is used as the Boolean result, so it must cover every
                        // LorleLiaStatus. A new status has to be sorted here into final or
                        // still running.
                        when (migrationStatus) {
                            LorleLiaStatus.Pending -> false

                            LorleLiaStatus.Error -> {
                                logger.logVerbose(
                                    LogFormatter.format(LogTag.LorleLiaTag, "Web migration result ERROR"),
                                )
                                // A status update is dispatched only for final states, so
                                // observers never receive Pending or Unknown.
                                dispatch(LorleLiaStatusUpdate(lorleLiaStatus = migrationStatus))
                                true
                            }

                            LorleLiaStatus.Completed -> {
                                logger.logDebug(
                                    LogFormatter.format(LogTag.LorleLiaTag, "Web migration result COMPLETE"),
                                )
                                dispatch(LorleLiaStatusUpdate(lorleLiaStatus = migrationStatus))
                                true
                            }

                            // Unknown is handled like Pending and keeps the task polling instead
                            // of ending it.
                            LorleLiaStatus.Unknown -> {
                                false
                            }
                        }
                    }.fold({ Either.Left(it) }, { Either.Right(it) })

                    // A failed status query counts as not finished yet
                    when (result) {
                        is Either.Right -> result.value
                        is Either.Left -> false
                    }
                },
                task = {
                    logger.logVerbose(
                        LogFormatter.format(
                            LogTag.LorleLiaTag,
                            "Timeout period elapsed without web migration completed status",
                        ),
                    )
                    dispatch(LorleLiaTimedOut)
                },
            )
        }
    }
}
