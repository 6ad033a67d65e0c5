package app.effects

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
