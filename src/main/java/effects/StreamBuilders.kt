package effects

import app.store.middleware.EffectScope
import app.store.middleware.StoreEffect

// More builder names the reducers use, over the same Effects forms as EffectBuilders.kt.

/** Runs [block] in the background for as long as it lasts (e.g. a status poll); its result is run in turn. */
fun collect(block: suspend EffectScope.() -> Any?): StoreEffect = Effects.launch(block)

/** A background block; its result is run like any other background block's result. */
fun suspendAction(block: suspend EffectScope.() -> Any?): StoreEffect = Effects.launch(block)

/** Several effects, run in the order given. */
fun sideEffects(vararg effects: StoreEffect): StoreEffect = Effects.combine(*effects)
