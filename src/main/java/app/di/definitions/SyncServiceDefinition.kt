package app.di.definitions

import app.recipient.mapper.EnsItemMapper
import com.lanbetor.common.util.Strings
import parameters.InstanceContext
import scope.Scope
import kotlin.jvm.functions.Function2
import app.di.callforms.get

object SyncServiceDefinition : Function2<Scope, InstanceContext, Any> {
    override fun invoke(
            it: Scope,
            params: InstanceContext
    ): Any {
        // The only dependency is the unqualified Strings from the scope.
        return EnsItemMapper(it.get(null, Strings::class, null))
    }
}
