package app.di.definitions2

import parameters.InstanceContext
import scope.Scope2
import settingsservice.SettingsDeveloperService

/**
 * Registered as a Kind.Singleton in SettingsModuleHolder; util is resolved from the scope that
 * first builds it.
 */
val SettingsDeveloperServiceDefinition: Scope2.(InstanceContext) -> SettingsDeveloperService = {
    SettingsDeveloperService(
        util = get()
    )
}
