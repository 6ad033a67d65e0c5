package configuration

import app.config.ReloadUserConfiguration
import app.functional.Either
import app.scan.ResultListener
import com.lanbetor.domain.common.error.AppError

/**
 * Makes [userId] (the user's public key id) the user the analytics and feature flag services know,
 * then reloads the user configuration so flags targeted at that user apply.
 */
interface SetUserWithReloadConfiguration {
    suspend fun execute(userId: String): Either<AppError, Unit>

    suspend operator fun invoke(userId: String): Either<AppError, Unit> = execute(userId)

    class SetUserWithReloadConfigurationImpl(
        private val analyticsService: ResultListener,
        private val reloadUserConfiguration: ReloadUserConfiguration,
    ) : SetUserWithReloadConfiguration {
        override suspend fun execute(userId: String): Either<AppError, Unit> {
            analyticsService.onQuery(userId)
            return reloadUserConfiguration.reload()
        }
    }
}
