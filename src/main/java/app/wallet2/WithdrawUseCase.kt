package app.wallet2

import com.lanbetor.domain.common.error.AppError
import data.ViewModelDependency
import result.Outcome
import usecase.UseCase
import withdraw.WithdrawData

interface WithdrawUseCase : UseCase.WithRequest<WithdrawDataRequest, WithdrawData> {

    class Impl(private val withdrawRepository: ViewModelDependency): WithdrawUseCase {
        override suspend fun invoke(request: WithdrawDataRequest): Outcome<AppError, WithdrawData> {
            // Fields pass straight through in declaration order with no checks, and failures come
            // back in the Outcome.
            return withdrawRepository.getWithdrawData(request.environment, request.currencyCode, request.pkid, request.countryCode)
        }
    }
}
