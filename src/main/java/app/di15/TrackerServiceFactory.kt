package app.di15

import app.claim.mapper.AdditionalOptionsConfig
import app.config.GetUserConfigurationValue
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.home.actions.BottomModalOptionsBuilder

/**
 * Builds AdditionalOptionsConfig; each cast throws ClassCastException if the scope returns a
 * different type.
 */
val TrackerServiceFactory:(Scope, ParametersHolder) ->Any = {
    scope2a: Scope,
    instanceContext: ParametersHolder ->

    val dependency1 = scope2a.get<BottomModalOptionsBuilder>(BottomModalOptionsBuilder::class, null, null)
    val dependency2 = scope2a.get<GetUserConfigurationValue>(GetUserConfigurationValue::class, null, null)
    AdditionalOptionsConfig(dependency1, dependency2)
}
