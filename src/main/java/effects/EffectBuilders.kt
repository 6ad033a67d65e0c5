package effects

import app.store.middleware.EffectScope
import app.store.middleware.StoreEffect

// The builders of [Effects] under the names reducers import them by, one group a line.

// Dispatch the action the block gives (see Effects.action).
fun action(block: () -> Any): StoreEffect.Action = Effects.action(block)
fun dispatch(block: () -> Any): StoreEffect.Action = Effects.action(block)
fun emit(block: () -> Any): StoreEffect.Action = Effects.action(block)
fun effect(block: () -> Any): StoreEffect.Action = Effects.action(block)
fun effectOf(block: () -> Any): StoreEffect.Action = Effects.action(block)
fun actionEffect(block: () -> Any): StoreEffect.Action = Effects.action(block)
fun dispatchAction(block: () -> Any): StoreEffect.Action = Effects.action(block)
fun forward(block: () -> Any): StoreEffect.Action = Effects.action(block)
fun just(block: () -> Any): StoreEffect.Action = Effects.action(block)
fun conditional(condition: Boolean, block: () -> Any): StoreEffect = Effects.conditional(condition, block)

// Run a suspending block in the background (see Effects.launch).
fun suspendEffect(block: suspend EffectScope.() -> Any?): StoreEffect = Effects.launch(block)
fun launchEffect(block: suspend EffectScope.() -> Any?): StoreEffect = Effects.launch(block)
fun asyncEffect(block: suspend EffectScope.() -> Any?): StoreEffect = Effects.launch(block)
fun sideEffect(block: suspend EffectScope.() -> Any?): StoreEffect = Effects.launch(block)
fun suspending(block: suspend EffectScope.() -> Any?): StoreEffect = Effects.launch(block)
fun onIO(block: suspend EffectScope.() -> Any?): StoreEffect = Effects.launch(block)

// Several effects in the order given (see Effects.combine).
fun combine(vararg effects: StoreEffect): StoreEffect = Effects.combine(*effects)
fun combineEffects(vararg effects: StoreEffect): StoreEffect = Effects.combine(*effects)
fun batch(vararg effects: StoreEffect): StoreEffect = Effects.combine(*effects)
fun merge(vararg effects: StoreEffect): StoreEffect = Effects.combine(*effects)
fun parallel(vararg effects: StoreEffect): StoreEffect = Effects.combine(*effects)
