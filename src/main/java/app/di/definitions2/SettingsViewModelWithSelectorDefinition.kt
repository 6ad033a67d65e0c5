package app.di.definitions2

import app.state2.AppState
import injection.QualifierFactory
import app.logging2.Logger2
import parameters.InstanceContext
import scope.Scope2
import settings.SettingsDomainModel
import settings.SettingsSideEffect
import app.settings2.SettingsState
import app.store.BaseViewStore
import app.store.Store

/**
 * Each lookup builds a fresh BaseViewStore that maps AppState to SettingsState and then
 * SettingsState to SettingsDomainModel.
 */
val SettingsViewModelWithSelectorDefinition: Scope2.(InstanceContext) -> BaseViewStore<SettingsState, SettingsSideEffect, SettingsDomainModel> =
    {
        val store = get<Store>()
        val logger = get<Logger2>()

        val settingsStateSelector = get<(AppState) -> SettingsState>(QualifierFactory.named("settings-state-selector"))
        val settingsDomainSelector =
            get<(SettingsState) -> SettingsDomainModel>(QualifierFactory.named("settings-state-selector"))

        BaseViewStore(
            store = store,
            logger = logger,
            baseStateSelector = settingsStateSelector,
            baseToDomainSelector = settingsDomainSelector,
        )
    }
