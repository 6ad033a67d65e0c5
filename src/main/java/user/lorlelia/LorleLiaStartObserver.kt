/*
 * Invoking it delegates to LorleLiaWatcher.pollUntilComplete and returns that call's Either
 * unchanged, with no logic of its own.
 */
package user.lorlelia

import com.lanbetor.domain.common.error.AppError
import app.functional.Either
import usecase.UseCase
import app.lorlelia.LorleLiaWatcher

interface LorleLiaStartObserver: UseCase {
    class LorleLiaStartObserverImpl(
        val userLorleLiaStateObserver: LorleLiaWatcher,
    ) : LorleLiaStartObserver {
        override suspend fun invoke(): Either<AppError, Unit> {
            return userLorleLiaStateObserver.pollUntilComplete()
        }
    }
}
