package app.buysell3

import app.store.middleware.StoreEffect
import effects.Effects

/** Runs [effects] in the order given, as [Effects.combine] does. */
internal fun Effects.all(vararg effects: StoreEffect): StoreEffect = Effects.combine(*effects)
