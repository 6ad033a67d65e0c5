package app.di35

import app.hwinfo.ui.HardwareInfoStateHolder
import app.logging2.Logger2
import app.qualifiers.QualifierFactory
import app.servicelocator.ServiceLocator
import app.store.Store
import hh0.a_2
import kh0.d_2
import kotlin.jvm.functions.Function2
import wallet.withdraw.success.WithdrawSuccessMapper

/**
 * Builds a HardwareInfoStateHolder. The mapper is fetched through ServiceLocator with the second
 * parameter. The Function1 shares the "withdraw-selector" qualifier with the other view model
 * factories here.
 */
val WithdrawQuoteViewModel: Function2<d_2, a_2, HardwareInfoStateHolder> =
    { scope, it ->
        val mapper = ServiceLocator.resolve(scope, "\$this\$viewModel", it, "it", WithdrawSuccessMapper::class.java, null, null) as WithdrawSuccessMapper
        val store = scope.a(null, Store::class, null) as Store
        val logger = scope.a(null, Logger2::class, null) as Logger2
        HardwareInfoStateHolder(
            mapper,
            store,
            scope.a(null, Function1::class, QualifierFactory.named("withdraw-selector")),
            logger,
        )
    }
