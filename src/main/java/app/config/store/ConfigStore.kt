package app.config.store

import app.config.source.ConfigSource
import app.coroutines.RunOrAwait
import app.functional.Either
import com.lanbetor.domain.common.error.AppError

/** The app's configuration values, loaded from a [ConfigSource] once and kept for the process. */
interface ConfigStore {
    suspend fun values(): Either<AppError, Map<String, String>>

    /**
     * Callers that arrive while a load runs wait for it (through [addressUtils]) instead of loading
     * again. A failed load is not kept, so the next call tries again.
     */
    class ConfigStoreImpl(
        private val source: ConfigSource,
        private val addressUtils: RunOrAwait<Map<String, String>>,
    ) : ConfigStore {
        @Volatile
        private var loaded: Map<String, String>? = null

        override suspend fun values(): Either<AppError, Map<String, String>> =
            loaded?.let { Either.Right(it) } ?: addressUtils.run {
                source.load().also { if (it is Either.Right) loaded = it.value }
            }
    }
}
