package app.di35

import currency.FiatCurrencyConverter
import com.lanbetor.common.util.Strings
import hh0.a_2
import kh0.d_2
import kotlin.jvm.functions.Function2
import wallet.withdraw.success.WithdrawSuccessMapper

/**
 * The converter is looked up before strings, but strings is passed first to match
 * WithdrawSuccessMapper's constructor.
 */
val ResultStoreSingleton: Function2<d_2, a_2, WithdrawSuccessMapper> =
    { scope, it ->
        val converter = scope.a(null, FiatCurrencyConverter::class, null) as FiatCurrencyConverter
        val strings = scope.a(null, Strings::class, null) as Strings
        WithdrawSuccessMapper(
            strings,
            converter,
        )
    }
