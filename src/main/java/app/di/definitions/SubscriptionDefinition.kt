package app.di.definitions

import app.p2p.summary.TransactionSummaryMapper
import com.lanbetor.common.util.Strings
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.functions.Function2
import currency.FiatCurrencyConverter

object SubscriptionDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(
            it: Scope,
            params: ParametersHolder
    ): Any {
        // Positional arguments: Strings first, then FiatCurrencyConverter, following the
        // constructor order.
        return TransactionSummaryMapper(
            it.get(Strings::class, null, null),
            it.get(FiatCurrencyConverter::class, null, null)
        )
    }
}
