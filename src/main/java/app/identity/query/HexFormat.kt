package app.identity.query

import app.functional.Either
import com.lanbetor.domain.common.error.AppError
import domain.UserRepository
import java.util.Locale

/**
 * Tells the backend the device's language and country (ExternalServicesSetup's updateUserLocale),
 * so that messages and content sent to the user come in that language.
 */
interface HexFormat {
    suspend fun execute(): Either<AppError, Unit>

    suspend operator fun invoke(): Either<AppError, Unit> = execute()

    class UpdateUserLocale(
        private val userRepository: UserRepository,
        private val locale: () -> Locale = { Locale.getDefault() },
    ) : HexFormat {
        override suspend fun execute(): Either<AppError, Unit> {
            val current = locale()
            return userRepository.updateUserLocale(current.toLanguageTag(), current.country)
        }
    }
}
