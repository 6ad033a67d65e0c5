/*
 * Builds AdditionalOptionsConfig from BottomModalOptionsBuilder and GetUserConfigurationValue.
 * These are the same two types that ClientServiceFactory and ProcessorServiceFactory also request.
 */
package app.di15

import app.claim.mapper.AdditionalOptionsConfig
import app.config.GetUserConfigurationValue
import app.home.actions.BottomModalOptionsBuilder
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.di.callforms.get

val TrackerServiceFactory:(Scope, ParametersHolder) ->Any = {
    scope2a: Scope,
    instanceContext: ParametersHolder ->

    val dependency1 = scope2a.get(null, BottomModalOptionsBuilder::class, null) as BottomModalOptionsBuilder
    val dependency2 = scope2a.get(null, GetUserConfigurationValue::class, null) as GetUserConfigurationValue
    AdditionalOptionsConfig(dependency1, dependency2)
}
