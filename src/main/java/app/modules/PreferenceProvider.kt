/*
 * Koin definition function that builds a SettingsStore from the SharedPreferences resolved in the
 * given scope, ignoring the parameters holder.
 */
package app.modules

import android.content.SharedPreferences
import app.settings.store.SettingsStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PreferenceProvider {
    val instance: (Scope, ParametersHolder) -> SettingsStore = { scope, _ ->
        SettingsStore(scope.get<SharedPreferences>(SharedPreferences::class, null, null))
    }
}
