package app.functional

import app.functional.effect.EffectScope
import app.functional.effect.either
import com.lanbetor.domain.common.error.AppError

/**
 * Runs [block] at once with an [AppError] scope: a Left bound in it ends the block with that error,
 * otherwise the block's value is the Right. The project's [either] with the app's error type.
 */
suspend fun <A> coroutineBinding(block: suspend EffectScope<AppError>.() -> A): Either<AppError, A> = either(block)
