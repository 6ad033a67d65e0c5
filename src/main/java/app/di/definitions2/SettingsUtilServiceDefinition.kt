package app.di.definitions2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import settingsservice.SettingsUtilService

/**
 * Registered as a Kind.Singleton in SettingsModuleHolder; util is resolved from the scope that
 * first builds it.
 */
val SettingsUtilServiceDefinition: Scope.(ParametersHolder) -> SettingsUtilService = {
    SettingsUtilService(
        util = get()
    )
}
