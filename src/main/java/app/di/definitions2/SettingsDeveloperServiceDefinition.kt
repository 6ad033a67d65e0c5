/*
 * Builds a SettingsDeveloperService for Koin, resolving its one constructor argument by type from
 * the scope.
 */
package app.di.definitions2

import settingsservice.SettingsDeveloperService
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

val SettingsDeveloperServiceDefinition: Scope.(ParametersHolder) -> SettingsDeveloperService = {
    SettingsDeveloperService(
        get()
    )
}
