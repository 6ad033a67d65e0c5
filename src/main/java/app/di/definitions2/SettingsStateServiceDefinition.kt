package app.di.definitions2

import parameters.InstanceContext
import scope.Scope2
import settingsservice.DeleteProfileService

/**
 * Supplies the DeleteProfileService singleton in SettingsModuleHolder; util is resolved from the
 * building scope.
 */
val SettingsStateServiceDefinition: Scope2.(InstanceContext) -> DeleteProfileService = {
    DeleteProfileService(
        util = get()
    )
}
