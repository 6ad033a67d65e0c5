package app.effects

import app.store.middleware.EffectScope
import app.store.middleware.StoreEffect
import effects.Effects

// Effect builders the verification reducers (app/verification6, app/verification7) import from
// app.effects; each is the effects.Effects builder of the same meaning.

/** Dispatches the action [block] gives, and nothing else. */
fun only(block: () -> Any): StoreEffect.Action = Effects.just(block)

/** Dispatches the action [provider] gives. */
fun immediateEffect(provider: () -> Any): StoreEffect.Action = Effects.dispatch(provider)

/** Several effects, run in the order given. */
fun concat(vararg effects: StoreEffect): StoreEffect = Effects.combine(*effects)

/** Several effects, run in the order given. */
fun sequence(vararg effects: StoreEffect): StoreEffect = Effects.sequence(*effects)

/** Runs [block] in the background and runs what it returns (an effect, or an action to dispatch). */
fun suspendEffect(block: suspend EffectScope.() -> Any?): StoreEffect = Effects.suspendEffect(block)

/** Runs [block] only when the effect is run, in the background, and runs what it returns. */
fun lazyEffect(block: suspend EffectScope.() -> Any?): StoreEffect = Effects.launch(block)
