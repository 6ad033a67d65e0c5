/*
 * Reads components.preferences.value on every call and casts it to Component14. A value of another
 * type throws.
 */
package app.di36

import core.AppComponents
import core.Component14

class PreferencesProvider(
    val components: AppComponents
) : () -> Component14 {
    override fun invoke(): Component14 {
        return components.preferences.value as Component14
    }
}
