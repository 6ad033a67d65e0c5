package app.result

import app.functional.Either

/**
 * A suspended computation that ends in an error [E] or a value [A]. Nothing runs until it is
 * resolved; every resolve runs the computation again.
 */
class ResultEffect<out E, out A>(private val block: suspend () -> Either<E, A>) {
    suspend fun <R> resolve(err: (E) -> R, ok: (A) -> R): R =
        when (val result = block()) {
            is Either.Left -> err(result.value)
            is Either.Right -> ok(result.value)
        }
}
