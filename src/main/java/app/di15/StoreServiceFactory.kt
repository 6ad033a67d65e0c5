/*
 * Builds a DescriptionMapper from the scope's Strings. CompositeServiceFactory requests this type
 * as its fourth dependency.
 */
package app.di15

import app.claim.mapper.DescriptionMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import com.lanbetor.common.util.Strings
import app.di.callforms.get

val StoreServiceFactory:(Scope, ParametersHolder) ->Any = {
    scope2a: Scope,
    instanceContext: ParametersHolder ->

    val dependency1 = scope2a.get(null, Strings::class, null) as Strings
    DescriptionMapper(dependency1)
}
