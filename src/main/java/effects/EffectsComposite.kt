package effects

import app.store.middleware.StoreEffect

/** Several effects run in the order given, as one Composite; effects that do nothing are left out. */
fun effects(vararg effects: StoreEffect): StoreEffect.Composite =
    StoreEffect.Composite(effects.filter { it !is StoreEffect.NoEffect })
