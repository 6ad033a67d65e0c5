package app.di15

import app.claim.mapper.ExternalTokenLabelMapper
import app.di.context.InstanceContext
import app.di.scope.Scope2
import com.lanbetor.common.util.Strings
import app.di.callforms.get

/**
 * Builds ExternalTokenLabelMapper from the scope's Strings; a wrong type fails at the cast.
 */
val SyncServiceFactory:(Scope2, InstanceContext) ->Any = {
    scope2a: Scope2,
    instanceContext: InstanceContext ->

    val dependency1 = scope2a.get(null, Strings::class, null) as Strings
    ExternalTokenLabelMapper(dependency1)
}
