/*
 * Definition that ignores scope and parameters and returns the single PaymentStateGetter object,
 * so every resolution yields that same instance.
 */
package app.di12

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object PaymentStateGetterProvider : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, instance: ParametersHolder): PaymentStateGetter {
        return PaymentStateGetter
    }
}
