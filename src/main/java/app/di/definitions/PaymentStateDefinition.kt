package app.di.definitions

import com.lanbetor.common.util.Strings
import parameters.InstanceContext
import scope.Scope
import kotlin.jvm.functions.Function2
import payment.mapper.PaymentStateMapper

object PaymentStateDefinition : Function2<Scope, InstanceContext, Any> {
    override fun invoke(
            it: Scope,
            params: InstanceContext
    ): Any {
        // The resources argument is filled with the unqualified Strings from the scope.
        return PaymentStateMapper(resources = it.get(null, Strings::class, null))
    }
}
