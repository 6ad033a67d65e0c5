/*
 * Koin factory for the profile view model. It resolves the grant details mapper and the store, and
 * builds a lens for the grant details slice to hand to createViewModel. It then wraps the
 * resulting view model with mapViewState, so the screen receives GrantDetailsViewState values
 * produced by the mapper.
 */
package app.screens

import app.di12.AppModules.resolveAccessState
import arrow.optics.PLens as GetSetPair
import app.observable.ObservableUtils
import app.state2.AppState
import app.viewstate.ViewStateMapping
import grant.details.GrantDetailsMapper
import grant.details.GrantDetailsState
import grant.details.viewstate.GrantDetailsViewState
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object ProfileViewModelInitializer : Function2<Scope, ParametersHolder, ProfileViewModel> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ProfileViewModel {
        val grantDetailsMapper: GrantDetailsMapper = scope.get(GrantDetailsMapper::class, null, null)
        val store = scope.resolveAccessState()
        val getter = { state: AppState -> state.grantDetailsState }
        val setter = { state: AppState, grantDetailsState: GrantDetailsState ->
            state.copy(lanbetorGrantState = grantDetailsState)
        }
        val lens = GetSetPair(get = getter, set = setter)
        val viewModel = ObservableUtils.createViewModel(store, lens, GetSetPair(get = getter, set = setter))

        // GrantDetailsViewState.Initial is passed as the initial value. grantDetailsMapper::invoke
        // turns each grant details state into its view state.
        return ViewStateMapping.mapViewState(viewModel, GrantDetailsViewState.Initial, grantDetailsMapper::invoke)
    }
}
