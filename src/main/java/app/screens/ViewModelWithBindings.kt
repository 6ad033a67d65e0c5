/*
 * Builds the cloud backup restore source. A CloudBackupRestoreStateMapper, built with the
 * StringsHolder from the Koin scope, is composed as a Getter onto
 * AppState.cloudBackupRestoreState. ObservableUtils.combine then joins it with the resolved access
 * state.
 */
package app.screens

import app.di12.AppModules
import app.state2.AppState
import app.state2.cloudBackupRestoreState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.observable.ObservableUtils
import arrow.optics.Getter
import strings.StringsHolder

internal fun cloudBackupRestoreViewModel(scope: Scope, parameters: ParametersHolder) =
    CloudBackupRestoreStateMapper(
        scope.get(StringsHolder::class, null, null)
    ).let { mapper ->
        ObservableUtils.combine(
            AppModules.resolveAccessState(scope),
            AppState.cloudBackupRestoreState.compose(Getter(mapper)),
            AppState.cloudBackupRestoreState.compose(Getter(mapper))
        )
    }
