package app.wallet4

import app.functional.Either
import app.functional.effect.EffectScope
import app.functional.effect.either
import com.lanbetor.domain.common.error.AppError

/**
 * Runs [block] at once: its value as Right, or the first error it binds as Left. The wallet use
 * cases read their steps through this scope.
 */
internal suspend fun <A> eitherScreenState(block: suspend EffectScope<AppError>.() -> A): Either<AppError, A> =
    either(block)
