/*
 * Fetches deposit data for one request. The implementation switches to the injected IO dispatcher,
 * forwards each request field to the deposit repository under its matching parameter name, and
 * returns the repository's Either unchanged.
 */
package app.deposit3

import app.deposit.repository.DepositFeature
import app.functional.Either
import com.lanbetor.domain.common.error.AppError
import deposit.DepositData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

interface DepositDataUseCase {
    suspend fun execute(input: DepositDataRequest): Either<AppError, DepositData>


    class DepositDataUseCaseImpl(
        private val depositRepository: DepositFeature,
        private val ioDispatcher: CoroutineDispatcher,
    ) : DepositDataUseCase {

        override suspend fun execute(input: DepositDataRequest): Either<AppError, DepositData> {
            // withContext suspends the caller until the repository call finishes on the IO
            // dispatcher, then resumes with its result.
            return withContext(ioDispatcher) {
                depositRepository.fetchDepositData(
                    currencyCode = input.currency,
                    env = input.env,
                    pkid = input.pkid,
                    countryCode = input.countryCode,
                )
            }
        }
    }
}
