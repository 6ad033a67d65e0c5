package app.computations

import app.functional.effect.EffectScope
import app.functional.Either

/** The either { } block (see app.functional.either) under the package these queries import it from. */
suspend fun <R, A> either(block: suspend EffectScope<R>.() -> A): Either<R, A> = app.functional.either(block)
