/*
 * Stops the configuration by running release on every Refreshable service in parallel and
 * returning once all of them have finished.
 */
package app.configuration

import app.config.ReloadUserConfiguration
import app.functional.Either
import app.sync.Refreshable
import com.lanbetor.domain.common.error.AppError
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

class ConfigurationStopper(
    private val ioDispatcher: CoroutineDispatcher,
    private val configurationServices: List<Refreshable>,
) : ReloadUserConfiguration {
    /**
     * Returns Right only after every release has completed; if one throws, the sibling calls are
     * cancelled and the exception escapes instead of a Left.
     */
    override suspend fun stop(): Either<AppError, Unit> {
        // Releases all services concurrently on the IO dispatcher and waits for every one.
        withContext(ioDispatcher) {
            val configTasks = configurationServices.map {
                async { it.release() }
            }
            configTasks.awaitAll()
        }
        return Either.Right(Unit)
    }
}
