package app.di15

import airdrop.mapping.AirdropAmountFormatter
import app.claim.mapper.ExternalTokenDropsMapper
import app.di.context.InstanceContext
import app.di.scope.Scope2
import com.lanbetor.common.util.Strings
import app.di.callforms.get

/**
 * Builds ExternalTokenDropsMapper from Strings and AirdropAmountFormatter in constructor order; a
 * wrong registered type fails at the cast.
 */
val UploaderServiceFactory:(Scope2, InstanceContext) ->Any = {
    scope2a: Scope2,
    instanceContext: InstanceContext ->

    val dependency1 = scope2a.get(null, Strings::class, null) as Strings
    val dependency2 = scope2a.get(null, AirdropAmountFormatter::class, null) as AirdropAmountFormatter
    ExternalTokenDropsMapper(dependency1, dependency2)
}
