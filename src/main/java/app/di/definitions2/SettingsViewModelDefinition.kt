package app.di.definitions2

import parameters.InstanceContext
import scope.Scope2
import settings.SettingsSideEffect
import app.settings2.SettingsState
import app.store.LegacyViewStore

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
