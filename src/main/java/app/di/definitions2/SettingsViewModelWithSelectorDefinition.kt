package app.di.definitions2

import app.state2.AppState
import app.logging2.Logger2
import app.settings2.SettingsState
import app.store.BaseViewStore
import app.store.Store
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.di.callforms.QualifierFactory

/**
 * Each lookup builds a fresh BaseViewStore that maps AppState to SettingsState (the store the
 * "home/settings" screens take).
 */
val SettingsViewModelWithSelectorDefinition: Scope.(ParametersHolder) -> BaseViewStore<SettingsState, AppState> =
    {
        val store = get<Store<AppState>>()
        val logger = get<Logger2>()

        val settingsStateSelector = get<(AppState) -> SettingsState>(QualifierFactory.named("settings-state-selector"))

        BaseViewStore(
            store = store,
            logger = logger,
            initState = settingsStateSelector,
            stateSelector = settingsStateSelector,
        )
    }
