package app.di.definitions

import app.logging2.Logger2
import app.store.Store
import app.p2p.summary.TransactionSummaryMapper
import naming.QualifierFactory
import summary.SummaryStore
import parameters.InstanceContext
import scope.Scope
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

object PermissionStateViewModelDefinition : Function2<Scope, InstanceContext, Any> {
    override fun invoke(
            it: Scope,
            params: InstanceContext
    ): Any {
        // Shares the "payment-state-selector" qualifier with the other stores; the
        // TransactionSummaryMapper comes from SubscriptionDefinition.
        return SummaryStore(
            store = it.get(null, Store::class, null),
            logger = it.get(null, Logger2::class, null),
            isPaymentRequested = it.get(null, Function1::class, QualifierFactory.named("payment-state-selector")),
            transactionSummary = it.get(null, TransactionSummaryMapper::class, null),
        )
    }
}
