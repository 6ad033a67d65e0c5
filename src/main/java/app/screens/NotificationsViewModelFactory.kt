package app.screens

import app.di12.AppModules
import app.optics.settingsState
import app.state2.AppState
import app.observable.ObservableUtils
import hh0.a_2
import kh0.d_2
import p6.k_2
import privacy.PrivacySettingsMapper

/**
 * Maps settings state to the privacy settings screen and combines it with the resolved access
 * state.
 */
internal fun backupViewModel(scope: d_2, parameters: a_2) =
    PrivacySettingsScreenFunction(
        scope.a(null, PrivacySettingsMapper::class, null)
    ).let { mapper ->
        ObservableUtils.combine(
            AppModules.resolveAccessState(scope),
            k_2.b_2.b(AppState.settingsState, mapper),
            k_2.b_2.b(AppState.settingsState, mapper)
        )
    }
