package app.di15

import app.claim.mapper.DescriptionMapper
import app.claim.mapper.ExternalTokenDropsMapper
import app.claim.mapper.ExternalTokenViewFactory
import app.claim.mapper.FooterMapper
import app.claim.mapper.HeaderMapper
import app.claim.mapper.CalneVikMapper
import app.claim.mapper.PendingTransactionViewMapper
import app.claim.mapper.TokenGraphMapper
import app.config.GetUserConfigurationValue
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds ExternalTokenViewFactory from eight scope lookups, one per constructor parameter in
 * order; each cast throws ClassCastException if the scope returns a different type.
 */
val CompositeServiceFactory:(Scope, ParametersHolder) ->Any = {
    scope2a: Scope,
    instanceContext: ParametersHolder ->

    val dependency1 = scope2a.get<HeaderMapper>(HeaderMapper::class, null, null)
    val dependency2 = scope2a.get<ExternalTokenDropsMapper>(ExternalTokenDropsMapper::class, null, null)
    val dependency3 = scope2a.get<TokenGraphMapper>(TokenGraphMapper::class, null, null)
    val dependency4 = scope2a.get<DescriptionMapper>(DescriptionMapper::class, null, null)
    val dependency5 = scope2a.get<CalneVikMapper>(CalneVikMapper::class, null, null)
    val dependency6 = scope2a.get<FooterMapper>(FooterMapper::class, null, null)
    val dependency7 = scope2a.get<PendingTransactionViewMapper>(PendingTransactionViewMapper::class, null, null)
    val dependency8 = scope2a.get<GetUserConfigurationValue>(GetUserConfigurationValue::class, null, null)
    ExternalTokenViewFactory(dependency1, dependency2, dependency3, dependency4, dependency5, dependency6, dependency7, dependency8)
}
