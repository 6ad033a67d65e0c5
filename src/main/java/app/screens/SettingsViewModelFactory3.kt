/*
 * Creates the setup screen view model: a local-state view model over the QR code screen state. It
 * is mapped through a function that wraps the scope's SetupScreenViewStateMapper and starts from
 * SetupScreenViewState.DEFAULT.
 */
package app.screens

import app.di12.AppModules.resolveAccessState
import app.screens.SetupScreenViewStateMapper
import app.setupstate.SetupScreenViewState
import app.state2.AppState
import app.state.qrCodeScreen
import app.viewmodel.localStateViewModel
import app.viewstate.mapViewState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SettingsViewModelFactory3 {

  operator fun invoke(scope: Scope, params: ParametersHolder) = run {
    val mapper = scope.get<SetupScreenViewStateMapper>()
    val viewModel = localStateViewModel(
      scope.resolveAccessState(),
      AppState.qrCodeScreen,
      AppState.qrCodeScreen,
    )
    mapViewState(viewModel, SetupScreenViewState.DEFAULT, SetupScreenViewStateFunction(mapper))
  }
}
