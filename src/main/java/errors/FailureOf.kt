package errors

import app.functional.Either
import kotlinx.coroutines.CancellationException

/**
 * [error] caught around a call, as a Left. Fatal throwables (VM errors, linkage errors,
 * interruption, coroutine cancellation) are not results: [cause] is rethrown.
 */
fun failureOf(error: Throwable, cause: Throwable): Either<Throwable, Nothing> =
    when (cause) {
        is VirtualMachineError, is LinkageError, is InterruptedException, is CancellationException -> throw cause
        else -> Either.Left(error)
    }
