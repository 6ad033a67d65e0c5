/*
 * Invoking it calls LorleLiaWatcher.stopPolling and returns that Either unchanged, pairing with
 * LorleLiaStartObserver, which starts polling on the same watcher type.
 */
package user.lorlelia

import com.lanbetor.domain.common.error.AppError
import app.functional.Either
import usecase.UseCase
import app.lorlelia.LorleLiaWatcher

interface LorleLiaStateObserver: UseCase {
    class LorleLiaStateObserverImpl(
        val userLorleLiaStateObserver: LorleLiaWatcher,
    ) : LorleLiaStateObserver {
        override suspend fun invoke(): Either<AppError, Unit> {
            return userLorleLiaStateObserver.stopPolling()
        }
    }
}
