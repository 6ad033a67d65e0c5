package app.di35

import app.hwinfo.ui.HardwareInfoStateHolder
import app.logging2.Logger2
import app.qualifiers.QualifierFactory
import app.servicelocator.ServiceLocator
import app.store.Store
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.functions.Function2
import wallet.withdraw.success.WithdrawSuccessMapper

/**
 * Builds a HardwareInfoStateHolder. The mapper is fetched through ServiceLocator with the second
 * parameter. The Function1 shares the "withdraw-selector" qualifier with the other view model
 * factories here.
 */
val WithdrawQuoteViewModel: Function2<Scope, ParametersHolder, HardwareInfoStateHolder> =
    { scope, it ->
        val mapper = ServiceLocator.resolve(scope, "\$this\$viewModel", it, "it", WithdrawSuccessMapper::class.java, null, null) as WithdrawSuccessMapper
        val store = scope.get<Store>(Store::class, null, null)
        val logger = scope.get<Logger2>(Logger2::class, null, null)
        HardwareInfoStateHolder(
            mapper,
            store,
            scope.get(Function1::class, QualifierFactory.named("withdraw-selector"), null),
            logger,
        )
    }
