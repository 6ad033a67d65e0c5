package app.di35

import app.di.dispatchers.getGlobalScope
import app.logging2.Logger2
import app.offramp.WithdrawViewModel
import app.state2.AppState
import app.store.Store
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.core.qualifier.named
import app.di.callforms.ServiceLocator

/**
 * Builds a WithdrawViewModel.
 * The Function1 is looked up by the "withdraw-selector" qualifier.
 */
val WithdrawSelectorViewModel: Function2<Scope, ParametersHolder, WithdrawViewModel> =
    { scope, it ->
        WithdrawViewModel(
            ServiceLocator.resolve(scope, "\$this\$viewModel", it, "it", Store::class.java, null, null) as Store<AppState>,
            scope.get<Logger2>(Logger2::class, null, null),
            scope.get(Function1::class, named("withdraw-selector"), null),
            scope.getGlobalScope(),
        )
    }
