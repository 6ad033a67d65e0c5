package app.store.effects

import app.store.middleware.EffectScope
import app.store.middleware.StoreEffect
import effects.Effects

// The effect builders the settings reducers and effects (app/cloudbackup2) import from
// app.store.effects; each is the effects.Effects builder of the same meaning.

/** Dispatches the action [block] gives. */
fun FromResultsEffect(block: () -> Any): StoreEffect.Action = Effects.action(block)

/** Several effects, run in the order given; those that do nothing are left out. */
fun ParContainer(vararg effects: StoreEffect): StoreEffect = Effects.combine(*effects)

/** Runs [block] in the background and runs what it returns (an effect, or an action to dispatch). */
fun ScopedEffect(block: suspend EffectScope.() -> Any?): StoreEffect = Effects.launch(block)

/** Runs [block] in the background and runs the effect it gives. */
fun <T> SideEffect(block: suspend EffectScope.() -> T): StoreEffect = Effects.launch(block)
