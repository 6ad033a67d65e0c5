/*
 * Creates a PaymentStateMapper. Without the app.di.callforms get import, its Strings lookup is
 * Koin's Scope.get, which takes class, qualifier and parameters in that order.
 */
package app.di.definitions

import com.lanbetor.common.util.Strings
import org.koin.core.scope.Scope
import kotlin.jvm.functions.Function2
import payment.mapper.PaymentStateMapper
import org.koin.core.parameter.ParametersHolder

object PaymentStateDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(
            it: Scope,
            params: ParametersHolder
    ): Any {
        return PaymentStateMapper(getString = it.get(Strings::class, null, null))
    }
}
