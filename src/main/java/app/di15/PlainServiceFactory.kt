package app.di15

import app.claim.mapper.HeaderMapper
import org.koin.core.scope.Scope as Scope2
import org.koin.core.parameter.ParametersHolder as InstanceContext

/**
 * HeaderMapper needs nothing from the scope, so every call builds a new instance.
 */
val PlainServiceFactory:(Scope2, InstanceContext) ->Any = {
    scope2a: Scope2,
    instanceContext: InstanceContext ->

    HeaderMapper()
}
