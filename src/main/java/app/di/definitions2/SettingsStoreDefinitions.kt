package app.di.definitions2

import app.logging2.Logger2
import app.settings2.RequestUserDataState
import app.settings2.SettingsState
import app.state2.AppState
import app.store.BaseViewStore
import app.store.LegacyViewStore
import app.store.Store
import org.koin.core.definition.Definition
import app.di.callforms.QualifierFactory

/*
 * The settings module's view stores (see SettingsModuleHolder): each lookup builds a new store
 * over the app store.
 */

/** The store registered under "home/settings/developer". */
val DeleteProfileDefinition: Definition<LegacyViewStore<AppState>> = {
    LegacyViewStore(store = get<Store<AppState>>(), logger = get<Logger2>())
}

/** The store registered under "home/settings/delete-profile". */
val ResendState: Definition<LegacyViewStore<AppState>> = {
    LegacyViewStore(store = get<Store<AppState>>(), logger = get<Logger2>())
}

/** The store of the request-user-data success modal (RequestDataRoute dispatches to it). */
val DeleteProfileSuccessfulDefinition: Definition<LegacyViewStore<AppState>> = {
    LegacyViewStore(store = get<Store<AppState>>(), logger = get<Logger2>())
}

/** The store registered under "screen/delete-profile-successful". */
val ChainIdMapper: Definition<LegacyViewStore<AppState>> = {
    LegacyViewStore(store = get<Store<AppState>>(), logger = get<Logger2>())
}

/**
 * "home/settings/request-user-data": the request form's slice of the settings state
 * (RequestDataScreen).
 */
val ProcessorViewModel: Definition<BaseViewStore<RequestUserDataState, AppState>> = {
    val settingsStateSelector = get<(AppState) -> SettingsState>(QualifierFactory.named("settings-state-selector"))
    val requestUserDataSelector: (AppState) -> RequestUserDataState = { settingsStateSelector(it).requestUserDataState }
    BaseViewStore(
        store = get<Store<AppState>>(),
        logger = get<Logger2>(),
        initState = requestUserDataSelector,
        stateSelector = requestUserDataSelector,
    )
}
