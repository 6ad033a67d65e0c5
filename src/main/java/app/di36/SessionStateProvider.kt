/*
 * Reads components.sessionState.value on every call and casts it to Component26. A value of
 * another type throws.
 */
package app.di36

import core.AppComponents
import core.Component26

class SessionStateProvider(
    val components: AppComponents
) : () -> Component26 {
    override fun invoke(): Component26 {
        return components.sessionState.value as Component26
    }
}
