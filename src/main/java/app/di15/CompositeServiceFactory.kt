/*
 * Assembles ExternalTokenViewFactory from seven mapper lookups plus GetUserConfigurationValue,
 * passing them to the constructor in lookup order.
 */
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
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.di.callforms.get

/**
 * Most of these mappers have a lambda in this package that constructs them: HeaderMapper in
 * PlainServiceFactory, ExternalTokenDropsMapper in UploaderServiceFactory, TokenGraphMapper in
 * LoaderServiceFactory, DescriptionMapper in StoreServiceFactory, FooterMapper in
 * HelperServiceFactory and PendingTransactionViewMapper in SchedulerServiceFactory. The lookups
 * run in order, so if one throws, the later ones never run.
 */
val CompositeServiceFactory:(Scope, ParametersHolder) ->Any = {
    scope2a: Scope,
    instanceContext: ParametersHolder ->

    val dependency1 = scope2a.get(null, HeaderMapper::class, null) as HeaderMapper
    val dependency2 = scope2a.get(null, ExternalTokenDropsMapper::class, null) as ExternalTokenDropsMapper
    val dependency3 = scope2a.get(null, TokenGraphMapper::class, null) as TokenGraphMapper
    val dependency4 = scope2a.get(null, DescriptionMapper::class, null) as DescriptionMapper
    val dependency5 = scope2a.get(null, CalneVikMapper::class, null) as CalneVikMapper
    val dependency6 = scope2a.get(null, FooterMapper::class, null) as FooterMapper
    val dependency7 = scope2a.get(null, PendingTransactionViewMapper::class, null) as PendingTransactionViewMapper
    val dependency8 = scope2a.get(null, GetUserConfigurationValue::class, null) as GetUserConfigurationValue
    ExternalTokenViewFactory(dependency1, dependency2, dependency3, dependency4, dependency5, dependency6, dependency7, dependency8)
}
