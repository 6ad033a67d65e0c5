package app.di15

import app.reducer.StateReducer
import org.koin.core.scope.Scope as Scope2
import org.koin.core.parameter.ParametersHolder as InstanceContext

/**
 * StateReducer takes no dependencies; each call returns a new instance.
 */
val SimpleServiceFactory:(Scope2, InstanceContext) ->Any = {
    scope2a: Scope2,
    instanceContext: InstanceContext ->

    StateReducer()
}
