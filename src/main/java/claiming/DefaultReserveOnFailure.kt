/*
 * Default Reserve.onFailure handler: ignores the AppError and context value and returns
 * StoreEffect.NoEffect, so reservation failures produce no effect.
 */
package claiming

import app.store.middleware.StoreEffect
import com.lanbetor.domain.common.error.AppError

object DefaultReserveOnFailure : (
    @Suppress("UNUSED_PARAMETER")
    AppError,
    @Suppress("UNUSED_PARAMETER")
    Any
) -> StoreEffect {
    override fun invoke(error: AppError, context: Any): StoreEffect {
        return StoreEffect.NoEffect
    }
}
