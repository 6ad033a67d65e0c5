package app.cart.effects

import app.store.middleware.StoreEffect
import effects.Effects

/** Runs [effects] in the order given, as [Effects.combine] does. */
internal fun Effects.batchOf(vararg effects: StoreEffect): StoreEffect = Effects.combine(*effects)

/** Dispatches the action [block] gives, as [Effects.action] does. */
internal fun Effects.effectOf(block: () -> Any): StoreEffect = Effects.action(block)
