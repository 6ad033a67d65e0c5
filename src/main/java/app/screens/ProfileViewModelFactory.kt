package app.screens

import app.state2.AppState
import app.state2.profile
import diparameters.DefinitionParameters
import discope.DependencyScope
import observable.ObservableUtils
import offramp.preview.ProfileStateMapper
import optics.Selector
import storescope.resolveAccessState

/**
 * The profile lens is composed with the screen mapper, so the view model only sees mapped profile
 * state from the resolved store.
 */
val ProfileViewModelFactory: DependencyScope.(DefinitionParameters) -> Any = {
    val mapper = ProfileScreenMapper(get(null, ProfileStateMapper::class, null))
    val store = resolveAccessState()
    ObservableUtils.createViewModel(AppState.profile.compose(Selector(mapper)), store)
}
