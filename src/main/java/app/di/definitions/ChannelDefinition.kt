package app.di.definitions

import app.common.GetUserConfigurationValue
import com.lanbetor.common.util.Strings
import parameters.InstanceContext
import scope.Scope
import kotlin.jvm.functions.Function2
import trading.IsTradingLegalAcceptedUseCase
import payment.actions.PaymentStateReducer

object ChannelDefinition : Function2<Scope, InstanceContext, Any> {
    override fun invoke(
            it: Scope,
            params: InstanceContext
    ): Any {
        // Named arguments, so line order does not matter; isTradingLegalAccepted receives the
        // IsTradingLegalAcceptedUseCase instance.
        return PaymentStateReducer(
            strings = it.get(null, Strings::class, null),
            getUserConfigurationValue = it.get(null, GetUserConfigurationValue::class, null),
            isTradingLegalAccepted = it.get(null, IsTradingLegalAcceptedUseCase::class, null),
        )
    }
}
