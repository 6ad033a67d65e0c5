/*
 * Builds a PaymentStateReducer from three lookups in the Scope it is invoked with: a Strings
 * source, a GetUserConfigurationValue and an IsTradingLegalAcceptedUseCase. Invocation parameters
 * are ignored, and the arguments are passed by name, so their order here need not match the
 * constructor.
 */
package app.di.definitions

import app.config.GetUserConfigurationValue
import com.lanbetor.common.util.Strings
import org.koin.core.scope.Scope
import kotlin.jvm.functions.Function2
import tradingusecase.IsTradingLegalAcceptedUseCase
import payment.actions.PaymentStateReducer
import org.koin.core.parameter.ParametersHolder
import app.di.callforms.get

object ChannelDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(
            it: Scope,
            params: ParametersHolder
    ): Any {
        return PaymentStateReducer(
            getString = it.get(Strings::class, null, null),
            getUserConfigurationValue = it.get(null, GetUserConfigurationValue::class, null),
            isLanbetorTradingLegalAccepted = it.get(IsTradingLegalAcceptedUseCase::class, null, null),
        )
    }
}
