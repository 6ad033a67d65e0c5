/*
 * Returns a new dependency-free StateReducer, the third member BlocDefinition combines.
 */
package app.di15

import app.reducer.StateReducer
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

val SimpleServiceFactory:(Scope, ParametersHolder) ->Any = {
    scope2a: Scope,
    instanceContext: ParametersHolder ->

    StateReducer()
}
