/*
 * Creates an AddressItemMapper whose only dependency is the Strings instance from the given Scope.
 * AddressItemMapper is also the type SessionDefinition looks up for RecipientSearchMapper.
 */
package app.di.definitions

import app.recipient.mapper.AddressItemMapper
import com.lanbetor.common.util.Strings
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.functions.Function2
import app.di.callforms.get

object CoreServiceDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(
            it: Scope,
            params: ParametersHolder
    ): Any {
        return AddressItemMapper(it.get(null, Strings::class, null))
    }
}
