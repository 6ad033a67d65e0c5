/*
 * Builds a RecipientsViewMapper from a Strings source, a FiatCurrencyConverter and a
 * GetUserConfigurationValue taken from the given Scope. The arguments are positional, so their
 * order must follow the RecipientsViewMapper constructor's parameter order.
 */
package app.di.definitions

import com.lanbetor.common.util.Strings
import org.koin.core.scope.Scope
import kotlin.jvm.functions.Function2
import currency.FiatCurrencyConverter
import recipients.RecipientsViewMapper
import app.config.GetUserConfigurationValue
import org.koin.core.parameter.ParametersHolder
import app.di.callforms.get

object PollingServiceDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(
            it: Scope,
            params: ParametersHolder
    ): Any {
        return RecipientsViewMapper(
            it.get(null, Strings::class, null),
            it.get(null, FiatCurrencyConverter::class, null),
            it.get(null, GetUserConfigurationValue::class, null)
        )
    }
}
