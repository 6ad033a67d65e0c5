/*
 * Requests a withdraw quote by spreading a WithdrawQuoteRequest into the repository call and
 * returning its Outcome directly.
 */
package app.wallet2

import com.lanbetor.domain.common.error.AppError
import repository.ViewModelDependency
import result.Outcome
import usecase.ResultUseCase as UseCase
import withdraw.WithdrawQuote

interface WithdrawQuoteUseCase : UseCase.WithInput<WithdrawQuoteRequest, WithdrawQuote> {

    class Impl(private val withdrawRepository: ViewModelDependency): WithdrawQuoteUseCase {
        override suspend fun invoke(request: WithdrawQuoteRequest): Outcome<AppError, WithdrawQuote> {
            // The repository takes amount, currency, environment, pkid, countryCode, which is not
            // the request's field order.
            return withdrawRepository.fetchQuote(request.amount, request.currency, request.environment, request.pkid, request.countryCode)
        }
    }
}
