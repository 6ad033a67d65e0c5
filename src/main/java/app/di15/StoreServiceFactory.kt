package app.di15

import app.claim.mapper.DescriptionMapper
import app.di.context.InstanceContext
import app.di.scope.Scope2
import com.lanbetor.common.util.Strings
import app.di.callforms.get

/**
 * Builds DescriptionMapper from the scope's Strings; a wrong type fails at the cast.
 */
val StoreServiceFactory:(Scope2, InstanceContext) ->Any = {
    scope2a: Scope2,
    instanceContext: InstanceContext ->

    val dependency1 = scope2a.get(null, Strings::class, null) as Strings
    DescriptionMapper(dependency1)
}
