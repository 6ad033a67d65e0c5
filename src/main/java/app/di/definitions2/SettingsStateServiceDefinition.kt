package app.di.definitions2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import settingsservice.DeleteProfileService

/**
 * Supplies the DeleteProfileService singleton in SettingsModuleHolder; util is resolved from the
 * building scope.
 */
val SettingsStateServiceDefinition: Scope.(ParametersHolder) -> DeleteProfileService = {
    DeleteProfileService(
        util = get()
    )
}
