package outcome

import app.functional.Either
import app.functional.effect.either
import com.lanbetor.domain.common.error.AppError

/** The receiver of an [outcomeFlow] block: a Left bound in it (flatBind) ends the block with that error. */
typealias OutcomeScope<R> = app.functional.effect.EffectScope<R>

/** Runs [block]; the first error it binds ends it and is the result. */
suspend fun outcomeFlow(block: suspend OutcomeScope<AppError>.() -> Unit): Either<AppError, Unit> = either(block)
