package app.store.middleware

import app.functional.Either
import com.lanbetor.domain.common.error.AppError
import raise.RaiseScope

class EffectScope(
    val effectScope: RaiseScope<AppError>
) {
    suspend fun <R> Either<AppError, R>.unwrap(): R {
        val result = this
        when (result) {
            is Either.Left -> {
                // A Left goes to the raise scope with its error instead of returning a value.
                return effectScope.raise(result.value)
            }

            is Either.Right -> {
                return result.value
            }
        }
    }
}
