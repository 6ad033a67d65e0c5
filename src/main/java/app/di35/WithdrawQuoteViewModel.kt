package app.di35

import app.hwinfo.ui.HardwareInfoStateHolder
import app.logging2.Logger2
import app.state2.AppState
import app.store.Store
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import wallet.withdraw.success.WithdrawSuccessMapper
import org.koin.core.qualifier.named
import app.di.callforms.ServiceLocator

/**
 * Builds a HardwareInfoStateHolder.
 * The Function1 shares the "withdraw-selector" qualifier with the other view model
 * factories here.
 */
internal val WithdrawQuoteViewModel: Function2<Scope, ParametersHolder, HardwareInfoStateHolder> =
    { scope, it ->
        val mapper = ServiceLocator.resolve(scope, "\$this\$viewModel", it, "it", WithdrawSuccessMapper::class.java, null, null) as WithdrawSuccessMapper
        val store = scope.get<Store<AppState>>(Store::class, null, null)
        val logger = scope.get<Logger2>(Logger2::class, null, null)
        HardwareInfoStateHolder(
            mapper,
            store,
            scope.get(Function1::class, named("withdraw-selector"), null),
            logger,
        )
    }
