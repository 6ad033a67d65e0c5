package app.di2

import android.content.SharedPreferences
import app.permissions.SharedPreferencesPermissionStore

object SharedPreferencesDefinition : (kh0.d_2, hh0.a_2) -> Any {
    override fun invoke(
        `$this$single`: kh0.d_2,
        it: hh0.a_2
    ): SharedPreferencesPermissionStore {
        // The scope's own SharedPreferences definition decides which preference file backs this
        // store.
        return SharedPreferencesPermissionStore(
            preferences = `$this$single`.a(null, SharedPreferences::class, null) as SharedPreferences
        )
    }
}
