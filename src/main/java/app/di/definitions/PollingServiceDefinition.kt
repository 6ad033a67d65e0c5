package app.di.definitions

import com.lanbetor.common.util.Strings
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.functions.Function2
import currency.FiatCurrencyConverter
import recipients.RecipientsViewMapper
import app.config.GetUserConfigurationValue

object PollingServiceDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(
            it: Scope,
            params: ParametersHolder
    ): Any {
        // Positional arguments: Strings, then FiatCurrencyConverter, then
        // GetUserConfigurationValue, in constructor order.
        return RecipientsViewMapper(
            it.get(Strings::class, null, null),
            it.get(FiatCurrencyConverter::class, null, null),
            it.get(GetUserConfigurationValue::class, null, null)
        )
    }
}
