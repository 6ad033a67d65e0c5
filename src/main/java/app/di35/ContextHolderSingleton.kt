package app.di35

import app.amount.AmountPickerMapper
import currency.FiatCurrencyConverter
import com.lanbetor.common.util.Strings
import hh0.a_2
import kh0.d_2
import kotlin.jvm.functions.Function2

/**
 * Builds an AmountPickerMapper on every call. Strings comes before FiatCurrencyConverter, matching
 * the constructor order.
 */
val ContextHolderSingleton: Function2<d_2, a_2, AmountPickerMapper> =
    { scope, it ->
        AmountPickerMapper(
            scope.a(null, Strings::class, null) as Strings,
            scope.a(null, FiatCurrencyConverter::class, null) as FiatCurrencyConverter,
        )
    }
