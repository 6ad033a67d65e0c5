/*
 * Hands DefaultStateProvider to Effects.dispatch, building a new effect on each invocation.
 */
package app.landing

import effects.Effects

object InitialEffectProvider : Function0<Any> {
    override fun invoke() = Effects.dispatch(DefaultStateProvider)
}
