package app.screens

import app.state2.AppState
import app.state2.userProfile
import diparameters.DefinitionParameters
import discope.DependencyScope
import observable.ObservableUtils
import optics.Selector
import storescope.resolveAccessState
import userprofile.UserProfileViewModelMapper

/**
 * Both selector arguments compose the same lens with the same mapper instance, so they produce
 * identical view states.
 */
val UserProfileViewModelFactory: DependencyScope.(DefinitionParameters) -> Any = {
    val mapper = UserProfileScreenMapper(get(null, UserProfileViewModelMapper::class, null))
    val store = resolveAccessState()
    val stateSelector = AppState.userProfile.compose(Selector(mapper))
    ObservableUtils.createStoreViewModel(store, stateSelector, AppState.userProfile.compose(Selector(mapper)))
}
