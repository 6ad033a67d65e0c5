package app.effects

import app.store.middleware.StoreEffect
import effects.Effects
import kotlinx.coroutines.flow.Flow

// Effect builders the app/reducer files import from app.effects; each is the effects.Effects
// builder of the same meaning.

/** Dispatches the action [block] gives. */
fun effect(block: () -> Any): StoreEffect = Effects.effect(block)

/** Collects the flow (no cancellation key); every value it emits is dispatched as an action. */
fun Flow<Any?>.asEffect(): StoreEffect.Stream = Effects.fromFlow(this)
