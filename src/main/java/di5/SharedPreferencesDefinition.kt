package di5

import android.content.SharedPreferences
import app.airdrop.ConfirmationPreferences
import parameters.InstanceContext
import scopes.Scope2
import app.di.callforms.get

/**
 * Takes the default, unqualified SharedPreferences binding. It is built once, as a singleton.
 */
val di5_SharedPreferencesDefinition: Scope2.(InstanceContext) -> ConfirmationPreferences = {
    ConfirmationPreferences(
        sharedPreferences = get(null, SharedPreferences::class, null),
    )
}
