package app.di31

import android.content.SharedPreferences
import app.di.InstanceContext
import app.di.Scope2
import app.tokens.SharedPrefsTokenStore
import app.di.callforms.get

/**
 * The token store is backed by this scope's SharedPreferences.
 */
public val SharedPreferencesStoreDefinition: Function2<Scope2, InstanceContext, SharedPrefsTokenStore> = { scope, _ ->
    SharedPrefsTokenStore(scope.get(null, SharedPreferences::class, null) as SharedPreferences)
}
