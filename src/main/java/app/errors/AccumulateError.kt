package app.errors

import app.functional.Either
import com.lanbetor.domain.common.error.AppError

/**
 * Folds this result into an earlier failure [previous]: a later failure is added to it (a
 * [AppError.CompositeError]), a later success leaves it as it was. The result is always a Left.
 */
fun <A> Either<AppError, A>.accumulateError(previous: AppError): Either<AppError, Nothing> =
    Either.Left(if (this is Either.Left) previous + value else previous)
