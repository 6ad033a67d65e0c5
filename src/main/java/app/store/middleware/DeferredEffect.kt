package app.store.middleware

import effects.Effects

// Yields the action from the block when the condition holds, otherwise no effect.
fun deferredEffect(
    condition: Boolean,
    block: () -> Any
): suspend EffectScope.() -> StoreEffect = {
    if (condition) {
        // The block is only run when the condition holds.
        Effects.action { block() }
    } else {
        StoreEffect.NoEffect
    }
}
