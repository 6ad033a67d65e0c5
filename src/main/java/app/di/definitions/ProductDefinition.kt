package app.di.definitions

import amount.AmountReducer
import app.wallet4.UserWalletSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import keypad.KeypadInput
import kotlin.jvm.functions.Function2
import currency.FiatCurrencyConverter

object ProductDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(
            it: Scope,
            params: ParametersHolder
    ): Any {
        // Named arguments bind by name; all three dependencies are unqualified scope lookups.
        return AmountReducer(
            userWalletSource = it.get(UserWalletSource::class, null, null),
            fiatCurrencyConverter = it.get(FiatCurrencyConverter::class, null, null),
            keypadInput = it.get(KeypadInput::class, null, null),
        )
    }
}
