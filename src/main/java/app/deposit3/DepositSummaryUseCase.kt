package app.deposit3

import app.deposit.repository.DepositFeature
import app.functional.Either
import app.payments.PendingMerchantTransaction
import app.usecase.UseCase2
import com.lanbetor.domain.common.error.AppError

interface DepositSummaryUseCase : UseCase2<PendingMerchantTransaction> {

    class DepositSummaryUseCaseImpl(
        private val depositRepository: DepositFeature,
    ) : DepositSummaryUseCase {

        override suspend fun execute():
            Either<AppError, PendingMerchantTransaction> {
            // Unlike the data and list use cases, this is not moved to an IO dispatcher. With no
            // pending deposit the summary is empty.
            return when (val result = depositRepository.fetchPendingTransaction()) {
                is Either.Left -> result
                is Either.Right -> Either.Right(result.value ?: PendingMerchantTransaction.EMPTY)
            }
        }
    }
}
