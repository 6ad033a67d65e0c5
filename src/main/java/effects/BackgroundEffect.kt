package effects

import app.store.middleware.EffectScope
import app.store.middleware.StoreEffect

/**
 * Work the user does not wait for (a refresh after a claim, say): [block] runs in the background
 * and a Left it unwraps ends it quietly, as [Effects.deferredBinding] does.
 */
fun backgroundEffect(block: suspend EffectScope.() -> Any?): StoreEffect = Effects.deferredBinding(block)
