package app.di.definitions2

import settings.SettingsSideEffect
import app.settings2.SettingsState
import app.store.LegacyViewStore
import org.koin.core.scope.Scope as Scope2
import org.koin.core.parameter.ParametersHolder as InstanceContext

/**
 * Registered with Kind.Factory, so each lookup builds a new store, and its store and logger are
 * resolved again every time.
 */
val SettingsViewModelDefinition: Scope2.(InstanceContext) -> LegacyViewStore<SettingsState, SettingsSideEffect> = {
    LegacyViewStore(
        store = get(),
        logger = get()
    )
}
