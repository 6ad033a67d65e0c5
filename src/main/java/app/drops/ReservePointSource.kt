/*
 * Reserves a point through the repository and, when that succeeds, hands the returned id to the
 * transaction status poller as a pending transaction. Only a failure is logged, at verbose level
 * and without request tags. The result is Unit or the repository's error.
 */
package app.drops

import androidx.biometric.n0_2
import app.drops.data.DropsRepository
import app.functional.either
import app.functional.Either
import app.logging2.LogTag
import app.logging2.Logger2
import app.identity.Identifier as PendingTransaction
import app.transaction.status.TransactionStatusPoller
import app.usecase.UseCase
import com.lanbetor.domain.common.error.AppError

interface ReservePointSource : UseCase {
    class ReservePointSourceImpl(
        private val repository: DropsRepository,
        private val pendingTransactionService: TransactionStatusPoller,
        private val logger: Logger2
    ) : ReservePointSource {
        override suspend fun execute(): Either<AppError, Unit> {
            return either {
                val reservation = repository.reservePoint()
                if (reservation is Either.Left) {
                    val error = reservation.value
                    logger.logVerbose(n0_2.m(LogTag.Drops, "Failed to reserve point $error"))
                }

                val result = when (reservation) {
                    is Either.Right -> {
                        // The poller is told about the transaction only on a successful
                        // reservation; a failed one registers nothing.
                        pendingTransactionService.addStatus(PendingTransaction.ByTransactionId(reservation.value))
                        Either.Right(Unit)
                    }
                    is Either.Left -> reservation
                }

                // bind turns a Left into the block's error result, so callers see the repository
                // error unchanged.
                result.bind()
            }
        }
    }
}
