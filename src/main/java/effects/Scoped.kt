package effects

import app.store.middleware.EffectScope
import app.store.middleware.StoreEffect

/**
 * Runs [block] in the background for its work alone: nothing is dispatched after it, and a Left
 * unwrapped in it ends it with an ErrorOccurred action (Effects.launch).
 */
fun scoped(block: suspend EffectScope.() -> Unit): StoreEffect = Effects.launch {
    block()
    null
}
