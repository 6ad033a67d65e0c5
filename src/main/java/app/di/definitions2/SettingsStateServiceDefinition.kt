/*
 * Builds a DeleteProfileService for Koin, resolving its one constructor argument by type from the
 * scope.
 */
package app.di.definitions2

import settingsservice.DeleteProfileService
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

val SettingsStateServiceDefinition: Scope.(ParametersHolder) -> DeleteProfileService = {
    DeleteProfileService(
        get()
    )
}
