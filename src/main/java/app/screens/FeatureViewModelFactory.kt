/*
 * Builds the stats module screen's source. AppState.statsModuleState is projected through a
 * LegalRequirementsStateMapper, built with the StringSource from the Koin scope, and
 * ObservableUtils.combine joins that projection with the resolved access state.
 */
package app.screens

import app.di12.AppModules
import app.state2.AppState
import app.state2.statsModuleState
import app.state4.StringSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.observable.ObservableUtils
import arrow.optics.Getter

internal fun statsModuleViewModel(scope: Scope, parameters: ParametersHolder) =
    LegalRequirementsStateMapper(
        scope.get(StringSource::class, null, null)
    ).let { mapper ->
        ObservableUtils.combine(
            AppModules.resolveAccessState(scope),
            AppState.statsModuleState.compose(Getter(mapper)),
            AppState.statsModuleState.compose(Getter(mapper))
        )
    }
