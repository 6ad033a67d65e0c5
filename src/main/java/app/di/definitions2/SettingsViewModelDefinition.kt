/*
 * Builds a LegacyViewStore typed on the whole AppState, passing only a store and a logger, each
 * resolved by type from the calling scope.
 */
package app.di.definitions2

import app.state2.AppState
import app.settings2.SettingsState
import app.store.LegacyViewStore
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

val SettingsViewModelDefinition: Scope.(ParametersHolder) -> LegacyViewStore<AppState> = {
    LegacyViewStore(
        store = get(),
        logger = get()
    )
}
