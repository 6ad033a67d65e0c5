package app.di.definitions2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import settings.SettingsSideEffect
import app.settings2.SettingsState
import app.store.LegacyViewStore

/**
 * Registered with Kind.Factory, so each lookup builds a new store, and its store and logger are
 * resolved again every time.
 */
val SettingsViewModelDefinition: Scope.(ParametersHolder) -> LegacyViewStore<SettingsState, SettingsSideEffect> = {
    LegacyViewStore(
        store = get(),
        logger = get()
    )
}
