/*
 * Builds the cloud backup password screen's source. An EnterCloudBackupPasswordScreenFunction,
 * given the StringsWrapper from the Koin scope, is wrapped in an Arrow Getter and composed onto
 * AppState.cloudBackupRestoreState. ObservableUtils.combine then joins that projection with the
 * resolved access state.
 */
package app.screens

import app.di12.AppModules
import app.state2.AppState
import app.state2.cloudBackupRestoreState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.observable.ObservableUtils
import arrow.optics.Getter
import strings.StringsWrapper

internal fun restorePasswordValidationViewModel(scope: Scope, parameters: ParametersHolder) =
    EnterCloudBackupPasswordScreenFunction(
        scope.get(StringsWrapper::class, null, null)
    ).let { mapper ->
        ObservableUtils.combine(
            AppModules.resolveAccessState(scope),
            AppState.cloudBackupRestoreState.compose(Getter(mapper)),
            AppState.cloudBackupRestoreState.compose(Getter(mapper))
        )
    }
