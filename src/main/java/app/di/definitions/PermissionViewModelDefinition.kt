/*
 * Builds a PaymentStateStore from the Store, a Logger2, the Function1 bound under
 * "payment-state-selector" and the PaymentStateMapper type that PaymentStateDefinition creates.
 */
package app.di.definitions

import app.logging2.Logger2
import app.store.Store
import org.koin.core.scope.Scope
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import payment.mapper.PaymentStateMapper
import payment.PaymentStateStore
import org.koin.core.qualifier.named
import org.koin.core.parameter.ParametersHolder
import app.di.callforms.get

object PermissionViewModelDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(
            it: Scope,
            params: ParametersHolder
    ): Any {
        // The Store, selector and mapper lookups use Koin's Scope.get form (class, qualifier,
        // parameters). Only the logger goes through the imported get extension.
        return PaymentStateStore(
            store = it.get(Store::class, null, null),
            logger = it.get(null, Logger2::class, null),
            paymentStateSelector = it.get(Function1::class, named("payment-state-selector"), null),
            mapper = it.get(PaymentStateMapper::class, null, null)
        )
    }
}
