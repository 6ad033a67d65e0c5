package app.di.definitions2

import parameters.InstanceContext
import scope.Scope2
import settingsservice.SettingsUtilService

/**
 * Registered as a Kind.Singleton in SettingsModuleHolder; util is resolved from the scope that
 * first builds it.
 */
val SettingsUtilServiceDefinition: Scope2.(InstanceContext) -> SettingsUtilService = {
    SettingsUtilService(
        util = get()
    )
}
