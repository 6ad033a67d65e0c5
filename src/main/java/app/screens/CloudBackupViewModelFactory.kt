package app.screens

import app.di12.AppModules
import app.state2.AppState
import app.state2.cloudBackupRestoreState
import app.observable.ObservableUtils
import hh0.a_2
import kh0.d_2
import p6.k_2
import strings.StringsWrapper

/**
 * Combines the resolved access state with the restore state, mapped into password screen view
 * state by one shared mapper.
 */
internal fun restorePasswordValidationViewModel(scope: d_2, parameters: a_2) =
    EnterCloudBackupPasswordScreenFunction(
        scope.a(null, StringsWrapper::class, null)
    ).let { mapper ->
        ObservableUtils.combine(
            AppModules.resolveAccessState(scope),
            k_2.b_2.b(AppState.cloudBackupRestoreState, mapper),
            k_2.b_2.b(AppState.cloudBackupRestoreState, mapper)
        )
    }
