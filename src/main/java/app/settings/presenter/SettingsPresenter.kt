package app.settings.presenter

import app.screens.SettingsMainScreenMapper
import app.settings2.SettingsState
import settings.state.SettingsMainScreenViewState
import settingsmain.SettingsMainViewModelHelper

/**
 * Maps the settings slice to the settings main screen's view state, through the main screen's
 * mapper built once from [helper]'s string lookup.
 */
class SettingsPresenter(helper: SettingsMainViewModelHelper) :
    (SettingsState) -> SettingsMainScreenViewState by SettingsMainScreenMapper(helper)
