/*
 * Builds a VerificationSessionStorage from one dependency resolved in the Koin scope, ignoring
 * passed parameters.
 */
package di.modules2

import app.verification5.VerificationSessionStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SharedPreferencesFactory {
    val instance: Scope.(ParametersHolder) -> VerificationSessionStorage = { _ ->
        VerificationSessionStorage(get())
    }
}
