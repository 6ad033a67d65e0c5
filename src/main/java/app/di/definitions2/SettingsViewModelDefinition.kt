package app.di.definitions2

import app.state2.AppState
import app.settings2.SettingsState
import app.store.LegacyViewStore
import org.koin.core.scope.Scope as Scope2
import org.koin.core.parameter.ParametersHolder as InstanceContext

/**
 * Registered with Kind.Factory, so each lookup builds a new store, and its store and logger are
 * resolved again every time.
 */
val SettingsViewModelDefinition: Scope2.(InstanceContext) -> LegacyViewStore<AppState> = {
    LegacyViewStore(
        store = get(),
        logger = get()
    )
}
