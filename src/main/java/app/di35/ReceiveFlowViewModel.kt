/*
 * Builds a WithdrawConfirmMapper, the mapper type SendFlowViewModel resolves; the converter is
 * fetched before Strings but passed after it, to match the constructor's order.
 */
package app.di35

import currency.FiatCurrencyConverter
import app.transfer.ui.WithdrawConfirmMapper
import com.lanbetor.common.util.Strings
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val ReceiveFlowViewModel: Function2<Scope, ParametersHolder, WithdrawConfirmMapper> =
    { scope, it ->
        val converter = scope.get<FiatCurrencyConverter>(FiatCurrencyConverter::class, null, null)
        val strings = scope.get<Strings>(Strings::class, null, null)
        WithdrawConfirmMapper(
            strings,
            converter,
        )
    }
