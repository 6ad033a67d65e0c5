/*
 * Creates an AmountReducer from a UserWalletSource, a FiatCurrencyConverter and a KeypadInput
 * resolved in the given Scope. ServiceListDefinition places AmountReducer first in the SendReducer
 * list. The arguments are named, so their order here is free.
 */
package app.di.definitions

import amount.AmountReducer
import app.wallet4.UserWalletSource
import org.koin.core.scope.Scope
import keypad.KeypadInput
import kotlin.jvm.functions.Function2
import currency.FiatCurrencyConverter
import org.koin.core.parameter.ParametersHolder
import app.di.callforms.get

object ProductDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(
            it: Scope,
            params: ParametersHolder
    ): Any {
        return AmountReducer(
            userWalletSource = it.get(null, UserWalletSource::class, null),
            fiatCurrencyConverter = it.get(null, FiatCurrencyConverter::class, null),
            keypadInput = it.get(null, KeypadInput::class, null),
        )
    }
}
