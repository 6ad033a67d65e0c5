package app.common

import app.functional.Either
import com.lanbetor.domain.common.error.AppError

/** Turns values that may be missing into results. */
object EitherExt {
    /** The stored wallet, or [AppError.NoActiveWallet] when there is none. */
    fun <T : Any> toEither(value: T?): Either<AppError, T> =
        if (value != null) Either.Right(value) else Either.Left(AppError.NoActiveWallet)
}
