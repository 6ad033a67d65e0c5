package app.di35

import app.logging2.Logger2
import app.receive.ReceiveFlowModel
import app.state2.AppState
import app.store.Store
import app.transfer.ui.WithdrawConfirmMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.core.qualifier.named
import app.di.callforms.ServiceLocator

/**
 * Builds a ReceiveFlowModel.
 * The Function1 is looked up by "withdraw-selector", as in the other view model
 * factories.
 */
val SendFlowViewModel: Function2<Scope, ParametersHolder, ReceiveFlowModel> =
    { scope, it ->
        val mapper = ServiceLocator.resolve(scope, "\$this\$viewModel", it, "it", WithdrawConfirmMapper::class.java, null, null) as WithdrawConfirmMapper
        val store = scope.get<Store<AppState>>(Store::class, null, null)
        val logger = scope.get<Logger2>(Logger2::class, null, null)
        ReceiveFlowModel(
            mapper,
            store,
            scope.get(Function1::class, named("withdraw-selector"), null),
            logger,
        )
    }
