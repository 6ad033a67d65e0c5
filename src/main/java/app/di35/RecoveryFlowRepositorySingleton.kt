package app.di35

import app.logging2.Logger2
import app.p2p.merchants.MerchantSelectionReducer
import app.dorbefen.GetDorbeFenPaymentMethods
import app.remoteconfig.ConfigStore
import app.wallet2.ConvertCryptoUseCase
import hh0.a_2
import kh0.d_2
import kotlin.jvm.functions.Function2

/**
 * Builds a MerchantSelectionReducer on every call. Its dependencies are positional, so keep
 * payment methods, config, conversion and logger in this order.
 */
val RecoveryFlowRepositorySingleton: Function2<d_2, a_2, MerchantSelectionReducer> =
    { scope, it ->
        MerchantSelectionReducer(
            scope.a(null, GetDorbeFenPaymentMethods::class, null) as GetDorbeFenPaymentMethods,
            scope.a(null, ConfigStore::class, null) as ConfigStore,
            scope.a(null, ConvertCryptoUseCase::class, null) as ConvertCryptoUseCase,
            scope.a(null, Logger2::class, null) as Logger2,
        )
    }
