/*
 * Builds a SummaryStore from the Store, a Logger2, a selector passed as isPaymentRequested and the
 * TransactionSummaryMapper type that SubscriptionDefinition constructs. ParametersHolder is
 * imported under the alias InstanceContext, which changes only the name used here.
 */
package app.di.definitions

import app.logging2.Logger2
import app.store.Store
import app.p2p.summary.TransactionSummaryMapper
import summary.SummaryStore
import org.koin.core.scope.Scope
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import org.koin.core.qualifier.named
import org.koin.core.parameter.ParametersHolder as InstanceContext
import app.di.callforms.QualifierFactory
import app.di.callforms.get

object PermissionStateViewModelDefinition : Function2<Scope, InstanceContext, Any> {
    override fun invoke(
            it: Scope,
            params: InstanceContext
    ): Any {
        // isPaymentRequested receives the Function1 qualified "payment-state-selector", the same
        // qualifier name the two other store definitions use for their payment selector. Here the
        // qualifier comes from QualifierFactory.named and is passed as the third argument of the
        // imported get.
        return SummaryStore(
            store = it.get(null, Store::class, null),
            logger = it.get(null, Logger2::class, null),
            isPaymentRequested = it.get(null, Function1::class, QualifierFactory.named("payment-state-selector")),
            transactionSummary = it.get(null, TransactionSummaryMapper::class, null),
        )
    }
}
