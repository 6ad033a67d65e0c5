/*
 * Builds a PaymentPermissionStore typed to AppState from the Store, a Logger2, the value returned
 * by getGlobalScope and two selector functions, all drawn from the given Scope.
 */
package app.di.definitions

import app.di.dispatchers.getGlobalScope
import app.logging2.Logger2
import app.send.state.PaymentPermissionStore
import app.state2.AppState
import app.store.Store
import org.koin.core.scope.Scope
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import org.koin.core.qualifier.named
import org.koin.core.parameter.ParametersHolder
import app.di.callforms.get

object PaymentViewModelDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(
            it: Scope,
            params: ParametersHolder
    ): Any {
        // Both selectors are looked up as Function1::class, which carries no type arguments. Only
        // the named qualifiers "payment-state-selector" and "permission-state-selector" tell the
        // two bindings apart.
        return PaymentPermissionStore<AppState>(
            store = it.get(null, Store::class, null),
            logger = it.get(null, Logger2::class, null),
            globalScope = it.getGlobalScope(),
            paymentStateSelector = it.get(Function1::class, named("payment-state-selector"), null),
            permissionStateSelector = it.get(Function1::class, named("permission-state-selector"), null)
        )
    }
}
