package app.store.middleware

import app.functional.Either
import arrow.core.continuations.EffectScope as RaiseScope
import com.lanbetor.common.redux.middleware.base.EffectException
import com.lanbetor.domain.common.error.AppError

/**
 * Receiver of [StoreEffect.Effect] lambdas
 */
public class EffectScope(
    val effectScope: RaiseScope<AppError>? = null
) {
    /**
     * A Left ends the effect: its error goes to the raise scope when there is one, otherwise the
     * effect ends with EffectException.
     */
    public suspend fun <R> Either<AppError, R>.unwrap(): R {
        val result = this
        when (result) {
            is Either.Left -> {
                // A Left goes to the raise scope with its error instead of returning a value.
                val scope = effectScope ?: throw EffectException(result.value)
                return scope.shift(result.value)
            }

            is Either.Right -> {
                return result.value
            }
        }
    }

    @JvmName("unwrapResult")
    public suspend fun <R> unwrap(result: Either<AppError, R>): R = result.unwrap()

    /** The same as [unwrap], under the name some effect blocks use. */
    public suspend fun <R> Either<AppError, R>.bind(): R = unwrap()
}
