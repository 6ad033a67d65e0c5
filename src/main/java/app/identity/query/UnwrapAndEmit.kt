package app.identity.query

import app.functional.Either
import app.functional.effect.EffectScope

/** The value of [result]; a Left ends the flow with its error. */
suspend fun <R, B> EffectScope<R>.unwrapAndEmit(result: Either<R, B>): B = bind(result)
