package app.di15

import app.claim.mapper.ExternalTokenMapper
import app.config.GetUserConfigurationValue
import app.di.context.InstanceContext
import app.di.scope.Scope2
import app.home.actions.BottomModalOptionsBuilder
import app.logging2.Logger2
import com.lanbetor.common.util.Strings

/**
 * Builds ExternalTokenMapper from four lookups in constructor order; a wrong registered type fails
 * at its cast.
 */
val ClientServiceFactory:(Scope2, InstanceContext) ->Any = {
    scope2a: Scope2,
    instanceContext: InstanceContext ->

    val dependency1 = scope2a.get(null, Strings::class, null) as Strings
    val dependency2 = scope2a.get(null, BottomModalOptionsBuilder::class, null) as BottomModalOptionsBuilder
    val dependency3 = scope2a.get(null, Logger2::class, null) as Logger2
    val dependency4 = scope2a.get(null, GetUserConfigurationValue::class, null) as GetUserConfigurationValue
    ExternalTokenMapper(dependency1, dependency2, dependency3, dependency4)
}
