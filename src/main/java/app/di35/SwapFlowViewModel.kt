package app.di35

import app.logging2.Logger2
import app.torledor.ui.TorleDorMapper
import app.torledor.ui.TorleDorViewModel
import app.state2.AppState
import app.store.Store
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.core.qualifier.named
import app.di.callforms.ServiceLocator

/**
 * Builds a TorleDorViewModel. The mapper comes first;
 * Store, the "withdraw-selector" Function1 and logger then follow in constructor
 * order.
 */
val SwapFlowViewModel: Function2<Scope, ParametersHolder, TorleDorViewModel> =
    { scope, it ->
        val mapper = ServiceLocator.resolve(scope, "\$this\$viewModel", it, "it", TorleDorMapper::class.java, null, null) as TorleDorMapper
        val store = scope.get<Store<AppState>>(Store::class, null, null)
        val logger = scope.get<Logger2>(Logger2::class, null, null)
        TorleDorViewModel(
            mapper,
            store,
            scope.get(Function1::class, named("withdraw-selector"), null),
            logger,
        )
    }
