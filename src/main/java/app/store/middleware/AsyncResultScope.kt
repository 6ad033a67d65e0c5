package app.store.middleware

import app.functional.Either
import com.lanbetor.common.redux.middleware.base.AsyncResultException
import com.lanbetor.domain.common.error.AppError

/**
 * Receiver of [StoreEffect.AsyncResult] blocks
 */
public class AsyncResultScope {
    /**
     * A Left throws AsyncResultException; a Left value that isn't an AppError fails the cast
     * instead.
     */
    public fun Either<*, *>.unwrap(): Any? = when (this) {
        is Either.Left -> throw AsyncResultException(
            (this.value as AppError)
        )
        is Either.Right -> this.value
    }
}
