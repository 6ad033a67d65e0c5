package suspending

import app.functional.Either
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Runs [first] and [second] at the same time and waits for both. A Left of either is the result
 * ([first]'s when both fail); otherwise [second]'s value is.
 */
suspend fun <E, A, B> runBoth(
    first: suspend () -> Either<E, A>,
    second: suspend () -> Either<E, B>,
): Either<E, B> = coroutineScope {
    val a = async { first() }
    val b = async { second() }
    val firstResult = a.await()
    val secondResult = b.await()
    if (firstResult is Either.Left) firstResult else secondResult
}
