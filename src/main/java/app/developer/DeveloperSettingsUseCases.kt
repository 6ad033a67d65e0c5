package app.developer

import app.functional.Either
import com.lanbetor.domain.common.error.AppError
import settings.SettingsRepository

// The developer settings' use cases: the API URL and the P2P ("virtual") country they set are
// kept by the settings repository, where GetDeveloperUrl and the deposit flow read them.

/** Saves the API URL entered in the developer settings; "" drops it, so the default URL is used again. */
class SetDeveloperUrl(private val settingsRepository: SettingsRepository) {
    fun execute(url: String): Either<AppError, Unit> =
        Either.catch { settingsRepository.setDeveloperUrl(url) }.mapLeft { AppError.GenericError(it) }

    operator fun invoke(url: String): Either<AppError, Unit> = execute(url)
}

/** Saves the country the developer settings make the app act in. */
class SetVirtualCountry(private val settingsRepository: SettingsRepository) {
    fun execute(country: String): Either<AppError, Unit> =
        Either.catch { settingsRepository.setVirtualCountry(country) }.mapLeft { AppError.GenericError(it) }

    operator fun invoke(country: String): Either<AppError, Unit> = execute(country)
}

/** The country set in the developer settings ("" when none is set). */
class GetDorbeFenCountry(private val settingsRepository: SettingsRepository) {
    operator fun invoke(): String = settingsRepository.getVirtualCountry()
}
