/*
 * Contract for running a suspending task periodically under a predicate and for stopping it, with
 * failures returned as AppError.
 */
package app.scheduling

import app.functional.Either
import com.lanbetor.domain.common.error.AppError

interface PeriodicTask {
  suspend fun execute(predicate: suspend () -> Boolean, task: suspend () -> Unit):
    Either<AppError, Unit>
  fun stop(): Either<AppError, Unit>
}
