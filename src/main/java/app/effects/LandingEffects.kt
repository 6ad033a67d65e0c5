package app.effects

import app.store.middleware.EffectScope
import app.store.middleware.StoreEffect
import effects.Effects

// The effect builders under the names app reducers import from app.effects; each is the
// effects.Effects builder of the same meaning.

/** Dispatches the action [block] gives. */
fun just(block: () -> Any): StoreEffect.Action = Effects.just(block)

/** Dispatches the action [block] gives when [condition] holds; otherwise does nothing. */
fun conditional(condition: Boolean, block: () -> Any): StoreEffect = Effects.conditional(condition, block)

/** Runs [block] in the background and runs what it returns (an effect, or an action to dispatch). */
fun launch(block: suspend EffectScope.() -> Any?): StoreEffect = Effects.launch(block)

fun fromSuspend(block: suspend EffectScope.() -> Any?): StoreEffect = Effects.fromSuspend(block)

/** Several effects, run in the order given. */
fun merge(vararg effects: StoreEffect): StoreEffect = Effects.merge(*effects)
