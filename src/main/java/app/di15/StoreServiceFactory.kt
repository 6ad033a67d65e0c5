package app.di15

import app.claim.mapper.DescriptionMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import com.lanbetor.common.util.Strings

/**
 * Builds DescriptionMapper from the scope's Strings; a wrong type fails at the cast.
 */
val StoreServiceFactory:(Scope, ParametersHolder) ->Any = {
    scope2a: Scope,
    instanceContext: ParametersHolder ->

    val dependency1 = scope2a.get<Strings>(Strings::class, null, null)
    DescriptionMapper(dependency1)
}
