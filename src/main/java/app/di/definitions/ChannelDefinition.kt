package app.di.definitions

import app.config.GetUserConfigurationValue
import com.lanbetor.common.util.Strings
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.functions.Function2
import trading.IsTradingLegalAcceptedUseCase
import payment.actions.PaymentStateReducer

object ChannelDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(
            it: Scope,
            params: ParametersHolder
    ): Any {
        // Named arguments, so line order does not matter; isTradingLegalAccepted receives the
        // IsTradingLegalAcceptedUseCase instance.
        return PaymentStateReducer(
            getString = it.get(Strings::class, null, null),
            getUserConfigurationValue = it.get(GetUserConfigurationValue::class, null, null),
            isLanbetorTradingLegalAccepted = it.get(IsTradingLegalAcceptedUseCase::class, null, null),
        )
    }
}
