/*
 * Lets AsyncResult blocks take the Right value of an Either. A Left throws AsyncResultException
 * carrying its AppError.
 */
package app.store.middleware

import app.functional.Either
import com.lanbetor.common.redux.middleware.base.AsyncResultException
import com.lanbetor.domain.common.error.AppError

/**
 * Receiver of [StoreEffect.AsyncResult] blocks
 */
public class AsyncResultScope {
    /**
     * A Left throws AsyncResultException with its error.
     */
    public fun <R> Either<AppError, R>.unwrap(): R = when (this) {
        is Either.Left -> throw AsyncResultException(
            this.value
        )
        is Either.Right -> this.value
    }

    /**
     * Both functions compile to unwrap(Either) on the JVM, so this name avoids the clash.
     */
    @JvmName("unwrapResult")
    public fun <R> unwrap(result: Either<AppError, R>): R = result.unwrap()
}
