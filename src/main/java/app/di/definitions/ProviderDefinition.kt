/*
 * Creates a PaymentReducer from a CurrencyFormatter and a Logger2 taken from the given Scope.
 * Because the logger goes into a local first, Logger2 is looked up before the formatter even
 * though it is passed last.
 */
package app.di.definitions

import app.logging2.Logger2
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.functions.Function2
import payment2.PaymentReducer
import currency.CurrencyFormatter
import app.di.callforms.get

object ProviderDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(
            it: Scope,
            params: ParametersHolder
    ): Any {
        val logger: Logger2 = it.get(null, Logger2::class, null)
        return PaymentReducer(
            currencyFormatter = it.get(null, CurrencyFormatter::class, null),
            logger = logger
        )
    }
}
