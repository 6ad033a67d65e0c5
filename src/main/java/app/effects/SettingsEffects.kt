package app.effects

import app.store.middleware.EffectScope
import app.store.middleware.StoreEffect
import effects.Effects

// The effect builders the settings reducers and effects import from app.effects; each is the
// effects.Effects builder of the same meaning.

/** Dispatches the action [block] gives. */
fun dispatch(block: () -> Any): StoreEffect.Action = Effects.dispatch(block)

/** Runs [block] in the background and runs what it returns (an effect, or an action to dispatch). */
fun launchEffect(block: suspend EffectScope.() -> Any?): StoreEffect = Effects.launch(block)

/** Several effects, run in the order given; those that do nothing are left out. */
fun combine(vararg effects: StoreEffect): StoreEffect = Effects.combine(*effects)

/** Runs [block] in the background and runs what it returns. */
fun asyncEffect(block: suspend EffectScope.() -> Any?): StoreEffect = Effects.launch(block)
