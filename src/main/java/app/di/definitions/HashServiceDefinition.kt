/*
 * Creates a ContactItemMapper from the Strings instance in the given Scope. ContactItemMapper is
 * one of the three item mappers SessionDefinition looks up for RecipientSearchMapper.
 */
package app.di.definitions

import app.recipient.mapper.ContactItemMapper
import com.lanbetor.common.util.Strings
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.functions.Function2
import app.di.callforms.get

object HashServiceDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(
            it: Scope,
            params: ParametersHolder
    ): Any {
        return ContactItemMapper(it.get(null, Strings::class, null))
    }
}
