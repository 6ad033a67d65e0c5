package app.di31

import android.content.SharedPreferences
import app.tokens.SharedPrefsTokenStore
import org.koin.core.scope.Scope as Scope2
import org.koin.core.parameter.ParametersHolder as InstanceContext
import app.di.callforms.get

/**
 * The token store is backed by this scope's SharedPreferences.
 */
public val SharedPreferencesStoreDefinition: Function2<Scope2, InstanceContext, SharedPrefsTokenStore> = { scope, _ ->
    SharedPrefsTokenStore(scope.get(null, SharedPreferences::class, null) as SharedPreferences)
}
