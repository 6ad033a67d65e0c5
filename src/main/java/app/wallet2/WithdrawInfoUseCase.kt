/*
 * Fetches the withdraw providers without any input and returns the repository's Outcome as is, so
 * a failure arrives as its AppError. The call runs in the caller's coroutine context.
 */
package app.wallet2

import com.lanbetor.domain.common.error.AppError
import repository.ViewModelDependency
import result.Outcome
import usecase.ResultUseCase as UseCase
import withdraw.model.WithdrawProviders

interface WithdrawInfoUseCase : UseCase<WithdrawProviders> {

    class Impl(private val repository: ViewModelDependency): WithdrawInfoUseCase {
        override suspend fun invoke(): Outcome<AppError, WithdrawProviders> {
            return repository.fetchWithdrawProviders()
        }
    }
}
