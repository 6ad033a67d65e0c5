package app.screens

import app.consent.DataConsentPresenter
import app.di12.AppModules.resolveAccessState
import app.state2.AppState
import app.state.consent
import app.viewmodel.localStateViewModel
import arrow.optics.Getter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * View model definition registered in the app module.
 */
object DataConsentQueryEffect {

  /**
   * Builds the view model over the app store, mapping the focused state through the presenter.
   */
  operator fun invoke(
    scope: Scope,
    params: ParametersHolder
  ) = run {
    // The presenter's invoke becomes an optics Getter, so the view model only sees consent state
    // already mapped through it.
    val viewState = scope.get<DataConsentPresenter>()::invoke
    // The same composed getter is passed for both arguments, so they expose identical mapped
    // state.
    localStateViewModel(
      scope.resolveAccessState(),
      AppState.consent compose Getter(viewState),
      AppState.consent compose Getter(viewState),
    )
  }
}
