/*
 * Builds a WithdrawSuccessMapper, the mapper type WithdrawQuoteViewModel resolves; the converter
 * is looked up before Strings but passed after it, matching the constructor's order.
 */
package app.di35

import currency.FiatCurrencyConverter
import com.lanbetor.common.util.Strings
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import wallet.withdraw.success.WithdrawSuccessMapper

val ResultStoreSingleton: Function2<Scope, ParametersHolder, WithdrawSuccessMapper> =
    { scope, it ->
        val converter = scope.get<FiatCurrencyConverter>(FiatCurrencyConverter::class, null, null)
        val strings = scope.get<Strings>(Strings::class, null, null)
        WithdrawSuccessMapper(
            strings,
            converter,
        )
    }
