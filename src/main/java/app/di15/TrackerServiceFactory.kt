package app.di15

import app.claim.mapper.AdditionalOptionsConfig
import app.config.GetUserConfigurationValue
import app.home.actions.BottomModalOptionsBuilder
import org.koin.core.scope.Scope as Scope2
import org.koin.core.parameter.ParametersHolder as InstanceContext
import app.di.callforms.get

/**
 * Builds AdditionalOptionsConfig; each cast throws ClassCastException if the scope returns a
 * different type.
 */
val TrackerServiceFactory:(Scope2, InstanceContext) ->Any = {
    scope2a: Scope2,
    instanceContext: InstanceContext ->

    val dependency1 = scope2a.get(null, BottomModalOptionsBuilder::class, null) as BottomModalOptionsBuilder
    val dependency2 = scope2a.get(null, GetUserConfigurationValue::class, null) as GetUserConfigurationValue
    AdditionalOptionsConfig(dependency1, dependency2)
}
