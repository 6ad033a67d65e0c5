package app.screens

import airdrop.reward.AirdropLevelDependencies
import airdrop.view.AirdropDetailsViewState
import app.di12.AppModules.resolveAccessState
import app.state2.AppState
import app.state.airdropsState
import app.viewmodel.localStateViewModel
import app.viewstate.mapViewState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * View model for the airdrop details screen.
 */
object AirdropDetailsViewModelFactory {

  /**
   * Builds the view model over the airdrops state, starting from the default details view state.
   */
  operator fun invoke(
    scope: Scope,
    params: ParametersHolder
  ) = run {
    // The dependencies are resolved once per view model and shared by every mapping.
    val dependencies = scope.get<AirdropLevelDependencies>()
    val viewModel = localStateViewModel(
      scope.resolveAccessState(),
      AppState.airdropsState,
      AppState.airdropsState,
    )
    // The default view state is shown until mapped state arrives, and again whenever the requested
    // airdrop is not in the loaded list.
    mapViewState(viewModel, AirdropDetailsViewState.DEFAULT, AirdropDetailsViewStateFunction(dependencies))
  }
}
