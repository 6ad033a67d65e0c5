package app.screens

import app.di12.AppModules
import lenses.SettingsStateGetter
import lenses.SettingsStateSetter
import observable.ObservableUtils
import settings.mapper.SettingsViewModel

/**
 * Combines the app store with two streams from the settings state getter and setter, both mapped
 * by one shared notifications function.
 */
val settingsViewModelFactory = { scope: kh0.d_2, _: hh0.a_2 ->
    val notificationsFunction = SettingsNotificationsFunction(
        scope.a<SettingsViewModel>(null, SettingsViewModel::class, null),
    )
    ObservableUtils.combine(
        AppModules.appStore(scope),
        p6.j_2(SettingsStateGetter, SettingsStateSetter).b(p6.d_2(notificationsFunction)),
        p6.j_2(SettingsStateGetter, SettingsStateSetter).b(p6.d_2(notificationsFunction)),
    )
}
