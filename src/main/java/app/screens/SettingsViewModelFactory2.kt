package app.screens

import lenses.SettingsStateGetter
import lenses.SettingsStateSetter
import observable.ObservableUtils
import settings.mapper.SettingsViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.di12.AppModules.resolveAccessState

/**
 * Combines the app store with two streams from the settings state getter and setter, both mapped
 * by one shared notifications function.
 */
val settingsViewModelFactory = { scope: Scope, _: ParametersHolder ->
    val notificationsFunction = SettingsNotificationsFunction(
        scope.get<SettingsViewModel>(SettingsViewModel::class, null, null),
    )
    ObservableUtils.combine(
        scope.resolveAccessState(),
        p6.j_2(SettingsStateGetter, SettingsStateSetter).b(p6.d_2(notificationsFunction)),
        p6.j_2(SettingsStateGetter, SettingsStateSetter).b(p6.d_2(notificationsFunction)),
    )
}
