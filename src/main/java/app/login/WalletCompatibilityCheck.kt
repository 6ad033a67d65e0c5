package app.login

import app.logging2.LogFormatter
import com.lanbetor.domain.common.error.AppError
import app.cloudbackup.BackupSaver
import g20.RunOrAwait
import i00.UseCase
import app.identity.query.GetLoggedInUsername
import app.identity.query.GetUsername
import app.functional.d_2
import kotlinx.coroutines.coroutineScope
import o6.e_2
import o6.f_2
import o6.h_2
import app.logging2.LogTag
import app.logging2.Logger2
import wg.b_2

interface WalletCompatibilityCheck : UseCase {
    class WalletCompatibilityCheckImpl(
        private val eoaWalletAddressQuery: GetUsername,
        private val userIdQuery: GetLoggedInUsername,
        val ensureIdentityCommitment: VerificationCompletion,
        val updateLocalWalletVersion: Navigator,
        val updateCloudBackupVersion: BackupSaver,
        private val runOrAwait: RunOrAwait<Unit>,
        private val logger: Logger2
    ) : WalletCompatibilityCheck {
        override suspend fun execute(): d_2<AppError, Unit> = runOrAwait {
            // Fetches the wallet address and user id inside a raise scope, runs the scoped
            // compatibility block with them and folds the outcome into an Either.
            val result = h_2.a {
                // The address query must succeed before the user id is fetched; a failure ends the
                // block early.
                val eoaAddress = b_2.O(a(eoaWalletAddressQuery.execute()))
                val userId = a(userIdQuery.execute())
                coroutineScope(CompatibilityBlock(this@WalletCompatibilityCheckImpl, eoaAddress, userId, null))
            }.a(e_2(null), f_2(null))
            // Failures are only logged here. The same result is still returned, so callers see the
            // error.
            if (result is d_2.a_2) {
                val error = result.a
                logger.verbose(LogFormatter.format(LogTag.AppStartupTag.tag, "Ensuring app compatibility failed: $error"))
            }
            result
        }
    }
}
