/*
 * Builds the privacy settings screen's source. A PrivacySettingsScreenFunction, given the
 * PrivacySettingsMapper from the Koin scope, is composed as a Getter onto AppState.settingsState.
 * ObservableUtils.combine then joins it with the resolved access state.
 */
package app.screens

import app.di12.AppModules
import settings.lenses.settingsState
import app.state2.AppState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.observable.ObservableUtils
import arrow.optics.Getter
import privacy.PrivacySettingsMapper

internal fun backupViewModel(scope: Scope, parameters: ParametersHolder) =
    PrivacySettingsScreenFunction(
        scope.get(PrivacySettingsMapper::class, null, null)
    ).let { mapper ->
        ObservableUtils.combine(
            AppModules.resolveAccessState(scope),
            AppState.settingsState.compose(Getter(mapper)),
            AppState.settingsState.compose(Getter(mapper))
        )
    }
