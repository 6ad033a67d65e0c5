package app.di.definitions

import app.logging2.Logger2
import app.store.Store
import app.p2p.summary.TransactionSummaryMapper
import summary.SummaryStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import org.koin.core.qualifier.named

object PermissionStateViewModelDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(
            it: Scope,
            params: ParametersHolder
    ): Any {
        // Shares the "payment-state-selector" qualifier with the other stores; the
        // TransactionSummaryMapper comes from SubscriptionDefinition.
        return SummaryStore(
            store = it.get(Store::class, null, null),
            logger = it.get(Logger2::class, null, null),
            isPaymentRequested = it.get(Function1::class, named("payment-state-selector"), null),
            transactionSummary = it.get(TransactionSummaryMapper::class, null, null),
        )
    }
}
