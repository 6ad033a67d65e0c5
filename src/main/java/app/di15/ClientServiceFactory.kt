/*
 * Builds an ExternalTokenMapper from four scope lookups, Strings, BottomModalOptionsBuilder,
 * Logger2 and GetUserConfigurationValue, passed to the constructor in that order.
 */
package app.di15

import app.claim.mapper.ExternalTokenMapper
import app.config.GetUserConfigurationValue
import app.home.actions.BottomModalOptionsBuilder
import app.logging2.Logger2
import com.lanbetor.common.util.Strings
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.di.callforms.get

/**
 * Each lookup casts an untyped result, so a binding of another type throws ClassCastException at
 * that line and the mapper is never built.
 */
val ClientServiceFactory:(Scope, ParametersHolder) ->Any = {
    scope2a: Scope,
    instanceContext: ParametersHolder ->

    val dependency1 = scope2a.get(null, Strings::class, null) as Strings
    val dependency2 = scope2a.get(null, BottomModalOptionsBuilder::class, null) as BottomModalOptionsBuilder
    val dependency3 = scope2a.get(null, Logger2::class, null) as Logger2
    val dependency4 = scope2a.get(null, GetUserConfigurationValue::class, null) as GetUserConfigurationValue
    ExternalTokenMapper(dependency1, dependency2, dependency3, dependency4)
}
