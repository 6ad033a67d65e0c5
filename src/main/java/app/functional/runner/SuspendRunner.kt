package app.functional.runner

import app.functional.Either
import app.functional.coroutineBinding
import app.functional.effect.EffectScope
import com.lanbetor.domain.common.error.AppError

/** Runs a suspending block whose bound Lefts end it with their [AppError] (the project's [coroutineBinding]). */
object SuspendRunner {
    suspend fun <A> execute(block: suspend EffectScope<AppError>.() -> A): Either<AppError, A> = coroutineBinding(block)
}
