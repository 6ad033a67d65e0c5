package app.screens

import app.di.resolveAccessState
import app.lens.GetSetPair
import app.lens.PropertyBinding
import app.observable.ObservableUtils
import app.state2.AppState
import app.offramp.WithdrawState

object WithdrawViewModelInitializer : Function2<kh0.d_2, hh0.a_2, WithdrawViewModel2> {
    override fun invoke(scope: kh0.d_2, parametersHolder: hh0.a_2): WithdrawViewModel2 {
        // The mapper comes from the same scope; the bound reference below keeps calling this
        // instance.
        val mapper: OfframpPreviewViewStateMapper = scope.a(null, OfframpPreviewViewStateMapper::class, null)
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
