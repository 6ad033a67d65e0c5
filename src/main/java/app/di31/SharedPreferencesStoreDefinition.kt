/*
 * Wraps the scope's SharedPreferences in a new SharedPrefsTokenStore each time it is called;
 * parameters are ignored.
 */
package app.di31

import android.content.SharedPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.tokens.SharedPrefsTokenStore
import app.di.callforms.get

public val SharedPreferencesStoreDefinition: Function2<Scope, ParametersHolder, SharedPrefsTokenStore> = { scope, _ ->
    SharedPrefsTokenStore(scope.get(null, SharedPreferences::class, null) as SharedPreferences)
}
