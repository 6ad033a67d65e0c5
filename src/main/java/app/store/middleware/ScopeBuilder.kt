package app.store.middleware

import com.lanbetor.domain.common.error.AppError
import arrow.core.continuations.EffectScope as RaiseScope

// Runs the block with an EffectScope wrapping the receiving raise scope.
fun buildScope(
    block: suspend EffectScope.() -> StoreEffect
): suspend RaiseScope<AppError>.() -> StoreEffect = {
    block(EffectScope(this))
}
