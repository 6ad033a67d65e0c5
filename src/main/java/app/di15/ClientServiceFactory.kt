package app.di15

import app.claim.mapper.ExternalTokenMapper
import app.config.GetUserConfigurationValue
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.home.actions.BottomModalOptionsBuilder
import app.logging2.Logger2
import com.lanbetor.common.util.Strings

/**
 * Builds ExternalTokenMapper from four lookups in constructor order; a wrong registered type fails
 * at its cast.
 */
val ClientServiceFactory:(Scope, ParametersHolder) ->Any = {
    scope2a: Scope,
    instanceContext: ParametersHolder ->

    val dependency1 = scope2a.get<Strings>(Strings::class, null, null)
    val dependency2 = scope2a.get<BottomModalOptionsBuilder>(BottomModalOptionsBuilder::class, null, null)
    val dependency3 = scope2a.get<Logger2>(Logger2::class, null, null)
    val dependency4 = scope2a.get<GetUserConfigurationValue>(GetUserConfigurationValue::class, null, null)
    ExternalTokenMapper(dependency1, dependency2, dependency3, dependency4)
}
