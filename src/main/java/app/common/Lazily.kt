package app.common

import app.store.middleware.StoreEffect
import effects.Effects

/** The action [block] gives, dispatched when the effect that returns it is run. */
fun lazily(block: () -> Any): StoreEffect = Effects.action(block)
