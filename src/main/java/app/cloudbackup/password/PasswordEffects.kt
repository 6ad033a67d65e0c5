package app.cloudbackup.password

import app.store.middleware.EffectScope
import app.store.middleware.StoreEffect
import effects.Effects

/**
 * Runs [block] in the background like Effects.launch: a Left unwrapped in it ends the block with
 * an ErrorOccurred action, and what it returns is run in turn.
 */
internal fun Effects.launchEither(block: suspend EffectScope.() -> Any?): StoreEffect = launch(block)

/** Starts [block] in the background; nothing waits for it and its result is dropped. */
internal fun Effects.fireAndForget(block: suspend EffectScope.() -> Any?): StoreEffect = launch {
    block()
    null
}
