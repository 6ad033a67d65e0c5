/*
 * Starts the configuration by running prepare on every Refreshable service in parallel and
 * returning once all of them have finished.
 */
package app.configuration

import app.config.LoadInitialUserConfiguration as StartConfiguration
import app.functional.Either
import app.sync.Refreshable
import com.lanbetor.domain.common.error.AppError
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

class ConfigurationStarter(
    private val ioDispatcher: CoroutineDispatcher,
    private val configurationServices: List<Refreshable>,
) : StartConfiguration {
    /**
     * Returns Right only after every prepare has completed; if one throws, withContext cancels the
     * others and rethrows instead of returning Left.
     */
    override suspend fun start(): Either<AppError, Unit> {
        // Prepares all services concurrently on the IO dispatcher and waits for every one.
        withContext(ioDispatcher) {
            val configTasks = configurationServices.map {
                async { it.prepare() }
            }
            // With an empty service list this returns at once.
            configTasks.awaitAll()
        }
        return Either.Right(Unit)
    }
}
