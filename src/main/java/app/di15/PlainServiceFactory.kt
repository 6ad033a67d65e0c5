/*
 * Returns a new HeaderMapper, which needs no dependencies, so the scope and parameters go unused.
 */
package app.di15

import app.claim.mapper.HeaderMapper
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

val PlainServiceFactory:(Scope, ParametersHolder) ->Any = {
    scope2a: Scope,
    instanceContext: ParametersHolder ->

    HeaderMapper()
}
