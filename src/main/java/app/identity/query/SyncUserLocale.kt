package app.identity.query

import app.functional.Either
import app.locale2.LocaleProvider
import app.logging2.LogFormatter
import app.logging2.LogTag
import app.logging2.Logger2
import app.usecase.UseCase
import com.lanbetor.domain.common.error.AppError
import domain.UserRepository

/** Tells the server the device's current locale, for the logged-in user. */
interface SyncUserLocale : UseCase {
    class SyncUserLocaleImpl(
        private val userRepository: UserRepository,
        private val getLoggedInUsername: GetLoggedInUsername,
        private val localeProvider: LocaleProvider,
        private val logger: Logger2,
    ) : SyncUserLocale {
        /**
         * Without a logged-in user nothing is sent and the lookup's error is returned. The locale
         * goes as its language tag (e.g. "en-US") for the logged-in user's id.
         */
        override suspend fun execute(): Either<AppError, Unit> {
            val user = getLoggedInUsername.execute()
            if (user is Either.Left) return user
            val result = userRepository.updateUserLocale(
                locale = localeProvider.currentLanguageTag(),
                userId = (user as Either.Right).value,
            )
            if (result is Either.Left) {
                logger.logError(LogFormatter.format(LogTag.AppStartupTag, "Updating the user locale failed: ${result.value}"))
            }
            return result
        }
    }
}
