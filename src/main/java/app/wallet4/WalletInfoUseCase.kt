/*
 * Returns the price from the repository's getWldPrice call and passes its Either on unchanged,
 * with no extra handling.
 */
package app.wallet4

import app.functional.Either
import com.lanbetor.domain.common.error.AppError
import app.deployment.PriceResult
import app.usecase.UseCase2
import repository.TokenRepository as AuthRepository

interface WalletInfoUseCase : UseCase2<PriceResult> {
    class WalletInfoUseCaseImpl(
        private val repository: AuthRepository
    ) : WalletInfoUseCase {
        override suspend fun execute(): Either<AppError, PriceResult> =
            repository.getWldPrice()
    }
}
