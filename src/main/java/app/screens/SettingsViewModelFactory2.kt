/*
 * Creates the settings screen source by combining the app store with settings state lenses mapped
 * through SettingsNotificationsFunction.
 */
package app.screens

import app.di12.AppModules
import arrow.optics.Getter
import arrow.optics.PLens
import lenses.SettingsStateGetter
import lenses.SettingsStateSetter
import observable.ObservableUtils
import settings.mapper.SettingsViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * One SettingsNotificationsFunction, built from the scope's SettingsViewModel, backs both lens
 * compositions; the parameters are ignored.
 */
val settingsViewModelFactory = { scope: Scope, _: ParametersHolder ->
    val notificationsFunction = SettingsNotificationsFunction(
        scope.get<SettingsViewModel>(SettingsViewModel::class, null, null),
    )
    ObservableUtils.combine(
        AppModules.appStore(scope),
        PLens(SettingsStateGetter, SettingsStateSetter).compose(Getter(notificationsFunction)),
        PLens(SettingsStateGetter, SettingsStateSetter).compose(Getter(notificationsFunction)),
    )
}
