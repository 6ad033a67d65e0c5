/*
 * Builds an ExternalTokenDropsMapper from Strings and AirdropAmountFormatter in constructor order.
 * CompositeServiceFactory requests this mapper as its second dependency.
 */
package app.di15

import airdrop.mapping.AirdropAmountFormatter
import app.claim.mapper.ExternalTokenDropsMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import com.lanbetor.common.util.Strings
import app.di.callforms.get

val UploaderServiceFactory:(Scope, ParametersHolder) ->Any = {
    scope2a: Scope,
    instanceContext: ParametersHolder ->

    val dependency1 = scope2a.get(null, Strings::class, null) as Strings
    val dependency2 = scope2a.get(null, AirdropAmountFormatter::class, null) as AirdropAmountFormatter
    ExternalTokenDropsMapper(dependency1, dependency2)
}
