package app.di.definitions2

import settingsservice.DeleteProfileService
import org.koin.core.scope.Scope as Scope2
import org.koin.core.parameter.ParametersHolder as InstanceContext

/**
 * Supplies the DeleteProfileService singleton in SettingsModuleHolder; util is resolved from the
 * building scope.
 */
val SettingsStateServiceDefinition: Scope2.(InstanceContext) -> DeleteProfileService = {
    DeleteProfileService(
        get()
    )
}
