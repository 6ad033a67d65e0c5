package app.screens

import app.di12.AppModules.resolveAccessState
import app.lens.GetSetPair
import app.lens.PropertyBinding
import app.observable.ObservableUtils
import app.state2.AppState
import app.offramp.WithdrawState
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object WithdrawViewModelInitializer : Function2<Scope, ParametersHolder, WithdrawViewModel2> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): WithdrawViewModel2 {
        // The mapper comes from the same scope; the bound reference below keeps calling this
        // instance.
        val mapper: OfframpPreviewViewStateMapper = scope.get(OfframpPreviewViewStateMapper::class, null, null)
        val toViewState = mapper::invoke
        val store = scope.resolveAccessState()

        return ObservableUtils.bindTo(
            PropertyBinding.bind(
                accessor = GetSetPair(
                    getter = { state: AppState -> state.withdrawState },
                    setter = { state: AppState, withdrawState: WithdrawState ->
                        state.copy(withdrawState = withdrawState)
                    },
                ),
                transformer = OfframpPreviewAdapter(mapper = toViewState),
            ),
            store,
        )
    }
}
