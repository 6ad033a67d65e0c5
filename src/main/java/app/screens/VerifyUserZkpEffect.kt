package app.screens

import app.di12.AppModules.resolveAccessState
import app.settings.presenter.SettingsPresenter
import settingslens.settings
import app.state2.AppState
import app.viewmodel.localStateViewModel
import arrow.optics.Getter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * View model definition over the settings state.
 */
object VerifyUserZkpEffect {

  /**
   * Builds the view model over the app store, mapping the settings state through the presenter.
   */
  operator fun invoke(
    scope: Scope,
    params: ParametersHolder
  ) = run {
    // The presenter's invoke becomes an optics Getter, so the view model only sees settings state
    // already mapped through it.
    val viewState = scope.get<SettingsPresenter>()::invoke
    // The same composed getter is passed for both arguments, so they expose identical mapped
    // state.
    localStateViewModel(
      scope.resolveAccessState(),
      AppState.settings compose Getter(viewState),
      AppState.settings compose Getter(viewState),
    )
  }
}
