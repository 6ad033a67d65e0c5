package app.modules

import android.content.SharedPreferences
import app.settings.store.SettingsStore
import hh0.a_2
import kh0.d_2

object PreferenceProvider {
    /**
     * Ignores the second argument; the store wraps the SharedPreferences instance resolved from
     * the scope.
     */
    val instance: (d_2, a_2) -> SettingsStore = { scope, _ ->
        SettingsStore(scope.a(null, SharedPreferences::class, null) as SharedPreferences)
    }
}
