/*
 * Builds a SettingsUtilService for Koin, resolving its one constructor argument by type from the
 * scope.
 */
package app.di.definitions2

import settingsservice.SettingsUtilService
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

val SettingsUtilServiceDefinition: Scope.(ParametersHolder) -> SettingsUtilService = {
    SettingsUtilService(
        get()
    )
}
