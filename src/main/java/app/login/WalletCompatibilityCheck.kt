/*
 * Runs an app compatibility check for the logged-in wallet. It loads the wallet address and the
 * user id, hands both and this instance to CompatibilityBlock inside a child coroutine scope, and
 * logs any failure before returning it. The whole run goes through runOrAwait.
 */
package app.login

import app.logging2.LogFormatter
import com.lanbetor.domain.common.error.AppError
import app.cloudbackup.BackupSaver
import app.coroutines.RunOrAwait
import app.usecase.UseCase
import app.identity.query.GetLoggedInUsername
import app.identity.query.GetUsername
import app.functional.Either
import app.functional.effect.effect
import kotlinx.coroutines.coroutineScope
import app.logging2.LogTag
import app.logging2.Logger2
import kotlinx.coroutines.CoroutineScope

interface WalletCompatibilityCheck : UseCase {
    class WalletCompatibilityCheckImpl(
        private val eoaWalletAddressQuery: GetUsername,
        private val userIdQuery: GetLoggedInUsername,
        val ensureIdentityCommitment: VerificationCompletion,
        val updateLocalWalletVersion: WalletStoreAction,
        val updateCloudBackupVersion: BackupSaver,
        private val runOrAwait: RunOrAwait<Unit>,
        private val logger: Logger2
    ) : WalletCompatibilityCheck {
        override suspend fun execute(): Either<AppError, Unit> = runOrAwait {
            // Fetches the wallet address and user id inside a raise scope, runs the scoped
            // compatibility block with them and folds the outcome into an Either.
            val result = effect<AppError, Unit> {
                // The address is read first; a Left here ends the block through bind, so the user
                // id query is not run.
                val eoaAddress = eoaWalletAddressQuery.execute().bind()
                val userId = userIdQuery.execute().bind()
                // CompatibilityBlock receives this instance, whose three public collaborators it
                // can reach, and its Either result is bound so that a Left becomes the overall
                // error.
                coroutineScope<Either<AppError, Unit>>(CompatibilityBlock(this@WalletCompatibilityCheckImpl, eoaAddress, userId)).bind()
            }.fold({ Either.Left(it) }, { Either.Right(it) })
            // Only failures are logged, at verbose level; the result is returned unchanged either
            // way.
            if (result is Either.Left) {
                val error = result.value
                logger.verbose(LogFormatter.format(LogTag.AppStartupTag.tag, "Ensuring app compatibility failed: $error"))
            }
            result
        }
    }
}
