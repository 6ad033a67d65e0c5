/*
 * Reserves a grant through the repository and, on success, registers the returned id with the
 * transaction status poller so the pending transaction can be followed. A failure is logged at
 * verbose level and a success at debug level, each with request tags. The use case returns Unit on
 * success or the repository's error.
 */
package app.drops

import androidx.biometric.n0_2
import app.drops.data.DropsRepository
import app.functional.either
import app.functional.Either
import app.logging2.LogTag
import app.logging2.Logger2
import app.logging2.RequestInfo
import app.identity.Identifier as PendingTransaction
import app.transaction.status.TransactionStatusPoller
import app.usecase.UseCase
import com.lanbetor.domain.common.error.ApiError
import com.lanbetor.domain.common.error.AppError

interface ReserveGrantSource : UseCase {
    class ReserveGrantSourceImpl(
        private val repository: DropsRepository,
        private val pendingTransactionService: TransactionStatusPoller,
        private val logger: Logger2
    ) : ReserveGrantSource {
        override suspend fun execute(): Either<AppError, Unit> {
            return either {
                val reservation = repository.reserveGrant()
                if (reservation is Either.Left) {
                    val error = reservation.value
                    // Only an ApiError contributes its message to the request tags; any other
                    // error type is tagged with an empty message.
                    val logTag = RequestInfo.error("grants", "reserveGrant", if (error is ApiError) error.message else "")
                    logger.logVerbose(n0_2.m(LogTag.Drops, "Failed to reserve grant $error"), *logTag.toTypedArray())
                }

                val result = when (reservation) {
                    is Either.Right -> {
                        // The reservation's value is wrapped as a transaction-id identifier;
                        // registering it happens before success is logged or returned.
                        pendingTransactionService.addStatus(PendingTransaction.ByTransactionId(reservation.value))
                        Either.Right(Unit)
                    }
                    is Either.Left -> reservation
                }

                if (result is Either.Right) {
                    val logTag = RequestInfo.success("grants", "reserveGrant")
                    logger.logDebug(n0_2.m(LogTag.Drops, "Successfully reserved grant"), *logTag.toTypedArray())
                }

                // On Left, bind ends the either block with the reservation error; on Right the
                // block yields Unit.
                result.bind()
            }
        }

    }
}
