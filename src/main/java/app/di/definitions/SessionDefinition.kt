package app.di.definitions

import app.recipient.mapper.AddressItemMapper
import app.recipient.mapper.ContactItemMapper
import app.recipient.mapper.EnsItemMapper
import app.recipient.mapper.RecipientSearchMapper
import clipboard.ClipboardAccess
import com.lanbetor.common.util.Strings
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.functions.Function2

object SessionDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(
            it: Scope,
            params: ParametersHolder
    ): Any {
        // Positional arguments must follow the RecipientSearchMapper constructor order; every
        // lookup is unqualified and params is unused.
        return RecipientSearchMapper(
            it.get(Strings::class, null, null),
            it.get(AddressItemMapper::class, null, null),
            it.get(EnsItemMapper::class, null, null),
            it.get(ContactItemMapper::class, null, null),
            it.get(ClipboardAccess::class, null, null)
        )
    }
}
