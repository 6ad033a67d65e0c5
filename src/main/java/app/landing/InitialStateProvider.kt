/*
 * Hands ViewModelSettingsProvider to Effects.dispatch, building a new effect on each invocation.
 */
package app.landing

import effects.Effects

object InitialStateProvider : Function0<Any> {
    override fun invoke() = Effects.dispatch(ViewModelSettingsProvider)
}
