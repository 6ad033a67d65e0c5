package app.di.definitions2

import settingsservice.SettingsDeveloperService
import org.koin.core.scope.Scope as Scope2
import org.koin.core.parameter.ParametersHolder as InstanceContext

/**
 * Registered as a Kind.Singleton in SettingsModuleHolder; util is resolved from the scope that
 * first builds it.
 */
val SettingsDeveloperServiceDefinition: Scope2.(InstanceContext) -> SettingsDeveloperService = {
    SettingsDeveloperService(
        get()
    )
}
