package app.result

import app.functional.Either
import com.lanbetor.domain.common.error.AppError

/** The ResultKt2.kt helpers, as callers that name the file reach them. */
object ResultKt2 {
    /** [o] as a Right, or ReceiverNullError when it is null. */
    fun <T> nonNullOrError(o: T?): Either<AppError.ReceiverNullError, T> = app.result.nonNullOrError(o)
}
