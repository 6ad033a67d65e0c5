/*
 * Loads the list of countries where deposits are enabled, running the repository fetch on the
 * injected IO dispatcher and passing its Either result straight back to the caller.
 */
package app.deposit3

import app.deposit.repository.DepositFeature
import app.functional.Either
import app.usecase.UseCase2
import com.lanbetor.domain.common.error.AppError
import deposit.DepositEnabledCountry
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

interface DepositListUseCase :
    UseCase2<List<DepositEnabledCountry>> {

    class DepositListUseCaseImpl(
        private val depositRepository: DepositFeature,
        private val ioDispatcher: CoroutineDispatcher,
    ) : DepositListUseCase {

        override suspend fun execute():
            Either<AppError, List<DepositEnabledCountry>> {
            // The fetch runs on ioDispatcher, not on the caller's dispatcher.
            return withContext(ioDispatcher) {
                depositRepository.fetchDepositCountries()
            }
        }
    }
}
