package app.di15

import app.claim.mapper.HeaderMapper
import app.di.context.InstanceContext
import app.di.scope.Scope2

/**
 * HeaderMapper needs nothing from the scope, so every call builds a new instance.
 */
val PlainServiceFactory:(Scope2, InstanceContext) ->Any = {
    scope2a: Scope2,
    instanceContext: InstanceContext ->

    HeaderMapper()
}
