package app.landing

import app.store.effects.Effects

/**
 * Dispatches DefaultStateProvider, which supplies the InAppReview object.
 */
object InitialEffectProvider : Function0<Any> {
    override fun invoke() = Effects.dispatch(DefaultStateProvider)
}
