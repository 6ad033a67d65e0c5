/*
 * Signs the user out inside one FlowBuilder block. The block unregisters the support and messaging
 * service tokens, deactivates the wallet, drops the access token and then clears the cache, and
 * the block's outcome is returned as an Either.
 */
package app.identity.query

import app.cache.Cache2
import app.functional.Either
import app.flow.FlowBuilder
import app.flow.emit
import app.logging2.LogFormatter
import app.logging2.LogTag
import app.logging2.Logger2
import app.login.WalletProvider
import app.messaging.registration.MessagingSync
import app.messaging.registration.SupportSignOut
import app.usecase.UseCase
import com.lanbetor.domain.common.error.AppError

interface SignOut : UseCase {
    class SignOutImpl(
        private val unregisterSupportServiceToken: SupportSignOut,
        private val unregisterMessagingServiceToken: MessagingSync,
        private val deactivateWallet: WalletProvider,
        private val dropAccessToken: AccessTokenDropper,
        private val cache: Cache2,
        private val logger: Logger2
    ) : SignOut {
        override suspend fun execute(): Either<AppError, Unit> {
            return FlowBuilder.of {
                logger.log(LogFormatter.format(LogTag.Auth, "Signing out user"))
                // Each step's Either result is passed to emit in this fixed order, and the cache
                // is cleared only after all four emits, with a log line before and after.
                emit(unregisterSupportServiceToken.execute())
                emit(unregisterMessagingServiceToken.execute())
                emit(deactivateWallet.execute())
                emit(dropAccessToken.drop())
                cache.clear()
                logger.log(LogFormatter.format(LogTag.Auth, "User signed out"))
            }.toEither()
        }
    }
}
