/*
 * Wraps the given AppError in ResultState.Error, passes it to f and returns the effect f yields.
 */
package app.verification7

import app.store.middleware.EffectScope
import app.store.middleware.StoreEffect
import app.ui.state2.ResultState
import com.lanbetor.domain.common.error.AppError

suspend fun EffectScope.errorResult(
    f: suspend (ResultState) -> StoreEffect,
    error: AppError
): StoreEffect {
    return f(ResultState.Error(error))
}
