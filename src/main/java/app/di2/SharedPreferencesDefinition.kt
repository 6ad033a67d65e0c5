/*
 * Creates a SharedPreferencesPermissionStore backed by the SharedPreferences that the Koin scope
 * provides.
 */
package app.di2

import android.content.SharedPreferences
import app.permissions.SharedPreferencesPermissionStore
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object SharedPreferencesDefinition : (Scope, ParametersHolder) -> SharedPreferencesPermissionStore {
    override fun invoke(
        `$this$single`: Scope,
        it: ParametersHolder
    ): SharedPreferencesPermissionStore {
        // Resolution is by class with no qualifier, so the store uses the unqualified
        // SharedPreferences definition visible from this scope.
        return SharedPreferencesPermissionStore(
            preferences = `$this$single`.get<SharedPreferences>(SharedPreferences::class, null, null)
        )
    }
}
