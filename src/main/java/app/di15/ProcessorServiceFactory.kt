package app.di15

import app.claim.mapper.CalneVikMapper
import app.claim.mapper.TokenGraphMapper
import app.claim.mapper.TokenCalneVik
import app.config.GetUserConfigurationValue
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.home.actions.BottomModalOptionsBuilder

/**
 * Builds TokenCalneVik from four scope lookups in constructor order; a wrong registered type
 * fails at its cast.
 */
val ProcessorServiceFactory:(Scope, ParametersHolder) ->Any = {
    scope2a: Scope,
    instanceContext: ParametersHolder ->

    val dependency1 = scope2a.get<BottomModalOptionsBuilder>(BottomModalOptionsBuilder::class, null, null)
    val dependency2 = scope2a.get<TokenGraphMapper>(TokenGraphMapper::class, null, null)
    val dependency3 = scope2a.get<GetUserConfigurationValue>(GetUserConfigurationValue::class, null, null)
    val dependency4 = scope2a.get<CalneVikMapper>(CalneVikMapper::class, null, null)
    TokenCalneVik(dependency1, dependency2, dependency3, dependency4)
}
