/*
 * Combinators over Either<AppError, R> for suspend code, where Left carries the error and Right
 * the success value. They replace or combine errors and run a fallback. They can also rerun a
 * block after a recovery step, loop until an action yields true, or retry with a fixed delay.
 */
package app.result

import app.functional.Either
import kotlinx.coroutines.delay
import com.lanbetor.domain.common.error.AppError

/**
 * The result is other plus the existing error, through AppError's plus operator; a Right is
 * rebuilt unchanged.
 */
fun <R> Either<AppError, R>.mapError(other: AppError): Either<AppError, R> {
    return when (this) {
        is Either.Left -> Either.Left(other + this.value)
        is Either.Right -> Either.Right(this.value)
    }
}

/**
 * other is evaluated only on Left, and the original error is dropped.
 */
fun <A, B> Either<A, B>.orElse(other: () -> Either<A, B>): Either<A, B> {
    return when (this) {
        is Either.Left -> other()
        is Either.Right -> Either.Right(this.value)
    }
}

fun <T> nonNullOrError(o: T?): Either<AppError.ReceiverNullError, T> = o?.let { Either.Right(it) }
        ?: Either.Left(AppError.ReceiverNullError)

/**
 * block runs once, and runs a second time only if recovery returns Right; that second result is
 * returned as is.
 */
suspend fun <R> andThenSuspend(
    recovery: suspend () -> Either<AppError, Unit>,
    block: suspend () -> Either<AppError, R>
): Either<AppError, R> {
    val result = block()
    when (result) {
        is Either.Right -> return result
        is Either.Left -> {
            // If recovery fails, the result is recovery's error combined with block's error
            // through mapError.
            val recoveryResult = recovery()
            when (recoveryResult) {
                is Either.Left -> return result.mapError(recoveryResult.value)
                is Either.Right -> return block()
            }
        }
    }
}

suspend fun repeatWhileFalseSuspend(
    action: suspend () -> Either<AppError, Boolean>
): Either<AppError, Boolean> {
    var result = action()
    // The loop has no upper bound: it repeats on Right(false) and stops on Right(true) or on the
    // first Left.
    while (result is Either.Right && !result.value) {
        result = action()
    }
    return result
}

suspend fun <T> handleResultSuspend(h: Either<AppError, T>, handler: suspend () -> Unit): Either<AppError, T> {
    // handler always runs, whether h is Left or Right, and h is returned unchanged.
    handler()
    return h
}

suspend fun <R> retryWithDelaySuspend (
    retries: Int,
    delayMillis: Long,
    predicate: (AppError) -> Boolean,
    block: suspend () -> Either<AppError, R>
): Either<AppError, R>? {
    // A negative retries value returns null without calling block.
    if (retries < 0) return null

    var result: Either<AppError, R> = block()
    // With retries = 2, block runs up to three times, with a delay after each failure; after the
    // third failure it returns null.
    for (i in retries downTo 0) {
        when (result) {
            is Either.Right -> return result
            is Either.Left -> {
                // A true predicate marks the error as final, so it is returned at once with no
                // delay.
                if (predicate(result.value)) {
                    return result
                }
                delay(delayMillis)
                // Out of attempts: give up after the final delay
                if (i == 0) return null
                result = block()
            }
        }
    }
    return null
}
