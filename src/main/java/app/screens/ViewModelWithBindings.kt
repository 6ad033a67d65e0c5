package app.screens

import app.di12.AppModules
import app.state2.AppState
import app.state2.cloudBackupRestoreState
import app.observable.ObservableUtils
import hh0.a_2
import kh0.d_2
import p6.k_2
import strings.StringsHolder

/**
 * Combines the resolved access state with the cloud backup restore state, mapped through one
 * shared mapper instance.
 */
internal fun cloudBackupRestoreViewModel(scope: d_2, parameters: a_2) =
    CloudBackupRestoreStateMapper(
        scope.a(null, StringsHolder::class, null)
    ).let { mapper ->
        ObservableUtils.combine(
            AppModules.resolveAccessState(scope),
            k_2.b_2.b(AppState.cloudBackupRestoreState, mapper),
            k_2.b_2.b(AppState.cloudBackupRestoreState, mapper)
        )
    }
