/*
 * Runs getState on the connection repository inside the either block and emits its result. The use
 * case takes no input and yields Unit on success.
 */
package app.auth4

import app.functional.Either
import app.flow.emit
import app.functional.effect.either as flowSuspend
import app.usecase.UseCase
import app.verification2.ConnectionRepository
import com.lanbetor.domain.common.error.AppError

interface WalletConnectDisconnect : UseCase {
    class WalletConnectDisconnector(
        private val walletConnectManager: ConnectionRepository,
    ) : WalletConnectDisconnect {
        override suspend fun execute(): Either<AppError, Unit> = flowSuspend {
            emit(walletConnectManager.getState())
        }
    }
}
