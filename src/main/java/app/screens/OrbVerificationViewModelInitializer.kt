/*
 * Koin factory for the Orb data custody view model. It resolves the mapper and the app state
 * store. It builds a lens that focuses AppState on orbVerificationState and composes it with a
 * Getter that applies the mapper, which yields a read path from AppState to
 * OrbDataCustodyViewState. The same composition is built twice, once kept in a value and once
 * inline, and both go to createViewModel.
 */
package app.screens

import app.di12.AppModules.resolveAccessState
import arrow.optics.PLens as GetSetPair
import app.observable.ObservableUtils
import app.state2.AppState
import app.store.StateViewModel
import app.orb.verification.OrbVerificationState
import arrow.optics.Getter
import consent2.OrbDataCustodyViewState
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object OrbVerificationViewModelInitializer : Function2<Scope, ParametersHolder, StateViewModel<*>> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): StateViewModel<*> {
        // Resolved with no qualifier and no parameters, so the scope's single
        // OrbDataCustodyViewStateMapper definition is used.
        val mapper: OrbDataCustodyViewStateMapper = scope.get(OrbDataCustodyViewStateMapper::class, null, null)
        val toViewState = mapper::invoke
        val store = scope.resolveAccessState()
        val getter = { state: AppState -> state.orbVerificationState }
        // copy replaces only orbVerificationState and leaves every other slice of AppState as it
        // was.
        val setter = { state: AppState, orbVerificationState: OrbVerificationState ->
            state.copy(orbVerificationState = orbVerificationState)
        }
        // Composing the lens with a Getter gives a read-only optic, so this path can only read the
        // view state and never write it back.
        val orbDataCustodyViewStateProducer = GetSetPair(
                get = getter,
                set = setter,
            ).compose(
            OrbModuleFunctionAdapter(
                mapper = toViewState,
            ),
        )

        return ObservableUtils.createViewModel(
            store,
            orbDataCustodyViewStateProducer,
            GetSetPair(
                    get = getter,
                    set = setter,
                ).compose(
                OrbModuleFunctionAdapter(
                    mapper = toViewState,
                ),
            ),
        )
    }
}

/** The getter that maps the Orb verification state to the data custody screen's view state. */
private fun OrbModuleFunctionAdapter(
    mapper: (OrbVerificationState) -> OrbDataCustodyViewState,
): Getter<OrbVerificationState, OrbDataCustodyViewState> = Getter(mapper)
