package app.identity.query

import app.functional.Either
import com.lanbetor.domain.common.error.AppError

/**
 * Tells the backend the device's language (ExternalServicesSetup's updateUserLocale; the app
 * wires SyncUserLocale in), so that messages and content sent to the user come in that language.
 */
interface HexFormat {
    suspend fun execute(): Either<AppError, Unit>

    suspend operator fun invoke(): Either<AppError, Unit> = execute()
}
