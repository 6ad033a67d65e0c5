/*
 * Builds a ClaimRewardsMapper whose only dependency is the scope's Strings.
 */
package app.di15

import app.claim.mapper.ClaimRewardsMapper
import com.lanbetor.common.util.Strings
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.di.callforms.get

/**
 * The parameters holder is not read, and each run of the lambda constructs a new mapper.
 */
val CommonServiceFactory:(Scope, ParametersHolder) ->Any = {
    scope2a: Scope,
    instanceContext: ParametersHolder ->

    val dependency1 = scope2a.get(null, Strings::class, null) as Strings
    ClaimRewardsMapper(dependency1)
}
