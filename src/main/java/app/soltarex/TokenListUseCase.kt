/*
 * Fetches the list of airdrops by delegating to the repository, which supplies both the list and
 * any AppError returned.
 */
package app.soltarex

import app.airdrop.AirdropRepository
import app.functional.Either
import usecase.ResultUseCase as UseCase
import com.lanbetor.domain.common.error.AppError
import progress.Airdrop

interface TokenListUseCase : UseCase<List<Airdrop>> {
    class TokenListHandler(
        private val repository: AirdropRepository
    ) : TokenListUseCase {
        override suspend fun invoke(): Either<AppError, List<Airdrop>> {
            return repository.getAirdrops()
        }
    }
}
