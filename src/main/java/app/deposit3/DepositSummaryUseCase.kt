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
            // Unlike the data and list use cases, this is not moved to an IO dispatcher.
            return depositRepository.fetchDepositSummary()
        }
    }
}
