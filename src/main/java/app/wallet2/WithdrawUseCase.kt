/*
 * Fetches withdraw data by passing a WithdrawDataRequest's fields to the repository and returning
 * its Outcome unchanged, with an AppError on failure.
 */
package app.wallet2

import com.lanbetor.domain.common.error.AppError
import repository.ViewModelDependency
import result.Outcome
import usecase.ResultUseCase as UseCase
import withdraw.WithdrawData

interface WithdrawUseCase : UseCase.WithInput<WithdrawDataRequest, WithdrawData> {

    class Impl(private val withdrawRepository: ViewModelDependency): WithdrawUseCase {
        override suspend fun invoke(request: WithdrawDataRequest): Outcome<AppError, WithdrawData> {
            // Here the fields go in declaration order: environment, currencyCode, pkid,
            // countryCode.
            return withdrawRepository.fetchWithdrawData(request.environment, request.currencyCode, request.pkid, request.countryCode)
        }
    }
}
