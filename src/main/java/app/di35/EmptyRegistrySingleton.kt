/*
 * Returns a new ActionStateReducer per call, taking nothing from scope or parameters.
 */
package app.di35

import app.state.effects.ActionStateReducer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val EmptyRegistrySingleton: Function2<Scope, ParametersHolder, ActionStateReducer> =
    { scope, it ->
        ActionStateReducer()
    }
