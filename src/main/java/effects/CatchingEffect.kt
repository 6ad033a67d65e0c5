package effects

import app.store.middleware.EffectScope
import app.store.middleware.StoreEffect

/**
 * Runs [block] in the background (Effects.launch): a Left unwrapped in it ends the block with an
 * ErrorOccurred action instead of failing, and what it returns is run in turn.
 */
fun catchingEffect(block: suspend EffectScope.() -> Any?): StoreEffect = Effects.launch(block)
