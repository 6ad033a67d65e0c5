package app.di.definitions

import app.recipient.mapper.AddressItemMapper
import com.lanbetor.common.util.Strings
import parameters.InstanceContext
import scope.Scope
import kotlin.jvm.functions.Function2
import app.di.callforms.get

object CoreServiceDefinition : Function2<Scope, InstanceContext, Any> {
    override fun invoke(
            it: Scope,
            params: InstanceContext
    ): Any {
        // The only dependency is the unqualified Strings from the scope.
        return AddressItemMapper(it.get(null, Strings::class, null))
    }
}
