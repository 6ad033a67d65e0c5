package app.di15

import app.di.context.InstanceContext
import app.di.scope.Scope2
import app.reducer.StateReducer

/**
 * StateReducer takes no dependencies; each call returns a new instance.
 */
val SimpleServiceFactory:(Scope2, InstanceContext) ->Any = {
    scope2a: Scope2,
    instanceContext: InstanceContext ->

    StateReducer()
}
