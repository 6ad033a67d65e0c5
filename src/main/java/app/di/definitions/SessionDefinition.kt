/*
 * Builds a RecipientSearchMapper from five positional dependencies resolved in the given Scope:
 * Strings, the Address, Ens and Contact item mappers made by CoreServiceDefinition,
 * SyncServiceDefinition and HashServiceDefinition, and ClipboardAccess. Reordering these lookups
 * changes which constructor parameter each instance reaches.
 */
package app.di.definitions

import app.recipient.mapper.AddressItemMapper
import app.recipient.mapper.ContactItemMapper
import app.recipient.mapper.EnsItemMapper
import app.recipient.mapper.RecipientSearchMapper
import clipboard.ClipboardAccess
import com.lanbetor.common.util.Strings
import org.koin.core.scope.Scope
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import app.di.callforms.get

object SessionDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(
            it: Scope,
            params: ParametersHolder
    ): Any {
        return RecipientSearchMapper(
            it.get(null, Strings::class, null),
            it.get(null, AddressItemMapper::class, null),
            it.get(null, EnsItemMapper::class, null),
            it.get(null, ContactItemMapper::class, null),
            it.get(null, ClipboardAccess::class, null)
        )
    }
}
