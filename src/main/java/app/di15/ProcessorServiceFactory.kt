package app.di15

import app.claim.mapper.CalneVikMapper
import app.claim.mapper.TokenGraphMapper
import app.claim.mapper.TokenCalneVik
import app.config.GetUserConfigurationValue
import app.home.actions.BottomModalOptionsBuilder
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.di.callforms.get

/**
 * Builds TokenCalneVik from four scope lookups in constructor order; a wrong registered type
 * fails at its cast.
 */
val ProcessorServiceFactory:(Scope, ParametersHolder) ->Any = {
    scope2a: Scope,
    instanceContext: ParametersHolder ->

    val dependency1 = scope2a.get(null, BottomModalOptionsBuilder::class, null) as BottomModalOptionsBuilder
    val dependency2 = scope2a.get(null, TokenGraphMapper::class, null) as TokenGraphMapper
    val dependency3 = scope2a.get(null, GetUserConfigurationValue::class, null) as GetUserConfigurationValue
    val dependency4 = scope2a.get(null, CalneVikMapper::class, null) as CalneVikMapper
    TokenCalneVik(dependency1, dependency2, dependency3, dependency4)
}
