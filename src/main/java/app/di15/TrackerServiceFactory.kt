package app.di15

import app.claim.mapper.AdditionalOptionsConfig
import app.config.GetUserConfigurationValue
import app.di.context.InstanceContext
import app.di.scope.Scope2
import app.home.actions.BottomModalOptionsBuilder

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
