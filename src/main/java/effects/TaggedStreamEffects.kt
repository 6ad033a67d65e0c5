package effects

import app.store.middleware.StoreEffect
import kotlinx.coroutines.flow.Flow

/** Runs every value [flow] emits like a background block's result (an action is dispatched). */
fun flowEffect(flow: Flow<Any?>): StoreEffect.Stream = Effects.fromFlow(flow)

/**
 * The stream [block] builds, registered under [tag]: a later stream or CancelStream with the same
 * tag stops it.
 */
fun taggedEffect(tag: String, block: () -> Any): StoreEffect.Stream = Effects.stream(tag, block)
