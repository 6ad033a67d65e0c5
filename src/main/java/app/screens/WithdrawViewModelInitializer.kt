/*
 * Koin factory for the withdraw preview view model. A lens focuses AppState on withdrawState and
 * is composed with a Getter that applies OfframpPreviewViewStateMapper. This gives a read path
 * from the whole app state to OfframpPreviewViewState. bindTo then attaches that path to the
 * resolved store and returns a LocalStateViewModel through the WithdrawViewModel2 alias.
 */
package app.screens

import app.di12.AppModules.resolveAccessState
import arrow.optics.PLens as GetSetPair
import app.observable.ObservableUtils
import app.state2.AppState
import app.offramp.WithdrawState
import app.store.LocalStateViewModel
import arrow.optics.Getter
import app.offramp.state.OfframpPreviewViewState
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object WithdrawViewModelInitializer : Function2<Scope, ParametersHolder, WithdrawViewModel2> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): WithdrawViewModel2 {
        // Resolved with no qualifier and no parameters, so the scope's single
        // OfframpPreviewViewStateMapper definition is used.
        val mapper: OfframpPreviewViewStateMapper = scope.get(OfframpPreviewViewStateMapper::class, null, null)
        val toViewState = mapper::invoke
        val store = scope.resolveAccessState()

        // Unlike createViewModel in the other factories, bindTo takes the composed optic first and
        // the store second.
        return ObservableUtils.bindTo(
            GetSetPair(
                    get = { state: AppState -> state.withdrawState },
                    set = { state: AppState, withdrawState: WithdrawState ->
                        state.copy(withdrawState = withdrawState)
                    },
                ).compose(
                OfframpPreviewAdapter(mapper = toViewState),
            ),
            store,
        )
    }
}

/** The view model of the withdraw preview step. */
typealias WithdrawViewModel2 = LocalStateViewModel<*>

/** The getter that maps the withdraw state to the preview screen's view state. */
private fun OfframpPreviewAdapter(
    mapper: (WithdrawState) -> OfframpPreviewViewState,
): Getter<WithdrawState, OfframpPreviewViewState> = Getter(mapper)
