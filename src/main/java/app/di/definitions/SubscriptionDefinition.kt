/*
 * Creates a TransactionSummaryMapper from the Strings source and FiatCurrencyConverter in the
 * given Scope, passed positionally. PermissionStateViewModelDefinition looks up this mapper type
 * for its SummaryStore.
 */
package app.di.definitions

import app.p2p.summary.TransactionSummaryMapper
import com.lanbetor.common.util.Strings
import org.koin.core.scope.Scope
import kotlin.jvm.functions.Function2
import currency.FiatCurrencyConverter
import org.koin.core.parameter.ParametersHolder
import app.di.callforms.get

object SubscriptionDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(
            it: Scope,
            params: ParametersHolder
    ): Any {
        return TransactionSummaryMapper(
            it.get(null, Strings::class, null),
            it.get(null, FiatCurrencyConverter::class, null)
        )
    }
}
