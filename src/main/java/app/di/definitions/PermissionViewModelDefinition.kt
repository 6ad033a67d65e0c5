package app.di.definitions

import app.logging2.Logger2
import app.store.Store
import naming.QualifierFactory
import parameters.InstanceContext
import scope.Scope
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import payment.mapper.PaymentStateMapper
import payment.PaymentStateStore

object PermissionViewModelDefinition : Function2<Scope, InstanceContext, Any> {
    override fun invoke(
            it: Scope,
            params: InstanceContext
    ): Any {
        // Uses the same "payment-state-selector" qualifier as the other stores; PaymentStateMapper
        // is built by PaymentStateDefinition.
        return PaymentStateStore(
            globalStore = it.get(null, Store::class, null),
            logger = it.get(null, Logger2::class, null),
            isPaymentRequested = it.get(null, Function1::class, QualifierFactory.named("payment-state-selector")),
            paymentStateMapper = it.get(null, PaymentStateMapper::class, null)
        )
    }
}
