package app.store.middleware

import app.functional.Either
import com.lanbetor.common.redux.middleware.base.EffectException
import com.lanbetor.domain.common.error.AppError

/**
 * Receiver of [StoreEffect.Effect] lambdas
 */
public class EffectScope {
    /**
     * A Left ends the effect with EffectException; a non-AppError Left fails the cast.
     */
    public fun Either<*, *>.unwrap(): Any? = when (this) {
        is Either.Left -> throw EffectException(
            (this.value as AppError)
        )
        is Either.Right -> this.value
    }
}
