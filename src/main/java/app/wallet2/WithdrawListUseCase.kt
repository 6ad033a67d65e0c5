/*
 * Loads the countries where withdrawal is enabled, running the repository fetch on the injected
 * dispatcher.
 */
package app.wallet2

import com.lanbetor.domain.common.error.AppError
import repository.ViewModelDependency
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import result.Outcome
import usecase.ResultUseCase as UseCase
import withdraw.WithdrawEnabledCountry

interface WithdrawListUseCase : UseCase<List<WithdrawEnabledCountry>> {

    class Impl(
        private val withdrawRepository: ViewModelDependency,
        private val ioDispatcher: CoroutineDispatcher
    ): WithdrawListUseCase {
        /**
         * withContext suspends until the fetch finishes on ioDispatcher, then resumes in the
         * caller's context with the Outcome unchanged.
         */
        override suspend fun invoke(): Outcome<AppError, List<WithdrawEnabledCountry>> = withContext(ioDispatcher) {
            withdrawRepository.fetchCountries()
        }
    }
}
