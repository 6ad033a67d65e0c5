package app.store.middleware

import app.functional.Either
import com.lanbetor.common.redux.middleware.base.EffectException
import com.lanbetor.domain.common.error.AppError

/**
 * The value of a Right; a Left ends the running effect with EffectException carrying its error
 * (the store's effect runner turns that into an ErrorOccurred action). Inside an [EffectScope]
 * block its own unwrap is used.
 */
fun <R> Either<AppError, R>.unwrap(): R = when (this) {
    is Either.Left -> throw EffectException(value)
    is Either.Right -> value
}
