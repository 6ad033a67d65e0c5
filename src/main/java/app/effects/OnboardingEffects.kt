package app.effects

import app.store.middleware.EffectScope
import app.store.middleware.StoreEffect
import effects.Effects

// The effect builders the onboarding access flow imports from app.effects; each is the
// effects.Effects builder of the same meaning.

/** Dispatches the action [block] gives. */
fun output(block: () -> Any): StoreEffect.Action = Effects.action(block)

/** Several effects, run in the order given; those that do nothing are left out. */
fun composite(vararg effects: StoreEffect): StoreEffect.Composite =
    StoreEffect.Composite(effects.filter { it !is StoreEffect.NoEffect })

/** Runs [block] in the background for its side effects; a Left unwrapped in it ends it. */
fun sideEffect(block: suspend EffectScope.() -> Any?): StoreEffect = Effects.sideEffect(block)

/** Runs [block] in the background and then runs the effect it decides on. */
fun deferredEffect(block: suspend (EffectScope) -> StoreEffect): StoreEffect = Effects.launch { block(this) }
