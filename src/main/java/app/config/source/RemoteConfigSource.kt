package app.config.source

import app.functional.Either
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.lanbetor.domain.common.error.AppError
import kotlinx.coroutines.tasks.await

/**
 * The configuration values of Firebase Remote Config: fetches and activates once, then gives every
 * key with its value as a string. A failed fetch is the load's error.
 */
class RemoteConfigSource(private val remoteConfig: FirebaseRemoteConfig) : ConfigSource {
    override suspend fun load(): Either<AppError, Map<String, String>> =
        Either.catch {
            remoteConfig.fetchAndActivate().await()
            remoteConfig.all.mapValues { (_, value) -> value.asString() }
        }.mapLeft { AppError.GenericError(it) }
}
