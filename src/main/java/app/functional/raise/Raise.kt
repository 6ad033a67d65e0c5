package app.functional.raise

import app.functional.Either
import app.functional.effect.Effect
import app.functional.effect.EffectScope

/** The receiver of an [effect] block, under its Raise name: `bind()` a result, a Left ends the block. */
typealias Raise<R> = EffectScope<R>

/** A result of [block], which ends early with the first error it binds (as app.functional.effect.effect). */
fun <R, A> effect(block: suspend Raise<R>.() -> A): Effect<R, A> = app.functional.effect.effect(block)

/** Runs the effect: Right with its value, or Left with the error that ended it. */
suspend fun <R, A> Effect<R, A>.toEither(): Either<R, A> = fold({ Either.Left(it) }, { Either.Right(it) })
