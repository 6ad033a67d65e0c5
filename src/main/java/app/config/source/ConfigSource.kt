package app.config.source

import app.functional.Either
import com.lanbetor.domain.common.error.AppError

/** Where the app's configuration values come from: one load gives every key with its value. */
fun interface ConfigSource {
    suspend fun load(): Either<AppError, Map<String, String>>
}
