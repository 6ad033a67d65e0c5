package app.auth4

import app.functional.Either
import app.functional.effect.effect
import app.functional.right
import app.usecase.UseCase
import app.verification2.ConnectionRepository
import com.lanbetor.domain.common.error.AppError

interface ConnectInitializer : UseCase {

    class ConnectInitializerImpl(
        private val walletConnectManager: ConnectionRepository,
    ) : ConnectInitializer {
        // Runs the reset inside an effect scope and folds the outcome into an Either.
        override suspend fun execute(): Either<AppError, Unit> = (
            effect<AppError, Unit> { bind(walletConnectManager.resetWallet()) }
        ).toEither()
    }
}
