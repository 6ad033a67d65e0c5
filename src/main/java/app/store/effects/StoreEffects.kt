package app.store.effects

import app.store.middleware.EffectScope
import app.store.middleware.StoreEffect
import effects.Effects

// The effect builders under the names the start's steps import from app.store.effects; each is
// the effects.Effects builder of the same meaning.

/** Dispatches the action [block] gives. */
fun just(block: () -> Any): StoreEffect.Action = Effects.just(block)

/** Runs [block] in the background and runs what it returns (an effect, or an action to dispatch). */
fun launch(block: suspend EffectScope.() -> Any?): StoreEffect = Effects.launch(block)

fun fromCoroutine(block: suspend EffectScope.() -> Any?): StoreEffect = Effects.fromCoroutine(block)

/** Several effects, run in the order given. */
fun combine(vararg effects: StoreEffect): StoreEffect = Effects.combine(*effects)
