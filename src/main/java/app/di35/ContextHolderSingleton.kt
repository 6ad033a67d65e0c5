/*
 * Builds an AmountPickerMapper from the scope's Strings and FiatCurrencyConverter bindings, in
 * that argument order, with no qualifier and no use of the call parameters.
 */
package app.di35

import app.amount.AmountPickerMapper
import currency.FiatCurrencyConverter
import com.lanbetor.common.util.Strings
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val ContextHolderSingleton: Function2<Scope, ParametersHolder, AmountPickerMapper> =
    { scope, it ->
        AmountPickerMapper(
            scope.get<Strings>(Strings::class, null, null),
            scope.get<FiatCurrencyConverter>(FiatCurrencyConverter::class, null, null),
        )
    }
