package app.screens

import app.di12.AppModules
import app.state2.AppState
import app.state2.statsModuleState
import app.state4.StringSource
import app.observable.ObservableUtils
import hh0.a_2
import kh0.d_2
import p6.k_2

/**
 * Combines the resolved access state with the stats module state mapped through one shared mapper.
 */
internal fun statsModuleViewModel(scope: d_2, parameters: a_2) =
    LegalRequirementsStateMapper(
        scope.a(null, StringSource::class, null)
    ).let { mapper ->
        ObservableUtils.combine(
            AppModules.resolveAccessState(scope),
            k_2.b_2.b(AppState.statsModuleState, mapper),
            k_2.b_2.b(AppState.statsModuleState, mapper)
        )
    }
