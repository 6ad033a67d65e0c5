package app.di35

import currency.FiatCurrencyConverter
import app.transfer.ui.WithdrawConfirmMapper
import com.lanbetor.common.util.Strings
import hh0.a_2
import kh0.d_2
import kotlin.jvm.functions.Function2

/**
 * The lookup order differs from the argument order. Strings is passed first, matching
 * WithdrawConfirmMapper's constructor.
 */
val ReceiveFlowViewModel: Function2<d_2, a_2, WithdrawConfirmMapper> =
    { scope, it ->
        val converter = scope.a(null, FiatCurrencyConverter::class, null) as FiatCurrencyConverter
        val strings = scope.a(null, Strings::class, null) as Strings
        WithdrawConfirmMapper(
            strings,
            converter,
        )
    }
