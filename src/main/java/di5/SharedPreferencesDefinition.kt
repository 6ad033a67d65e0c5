/*
 * Creates the ConfirmationPreferences that storageModule binds to ConfirmationStore, backed by the
 * SharedPreferences resolved from the scope.
 */
package di5

import android.content.SharedPreferences
import app.airdrop.ConfirmationPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.di.callforms.get

val di5_SharedPreferencesDefinition: Scope.(ParametersHolder) -> ConfirmationPreferences = {
    ConfirmationPreferences(
        sharedPreferences = get(null, SharedPreferences::class, null),
    )
}
