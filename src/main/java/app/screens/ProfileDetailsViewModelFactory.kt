package app.screens

import app.state2.AppState
import app.state2.profileDetails
import diparameters.DefinitionParameters
import discope.DependencyScope
import observable.ObservableUtils
import optics.Selector
import profiledetails.ProfileDetailsViewModelHelper
import storescope.resolveAccessState

/**
 * Same pattern as the profile factory. The profileDetails slice of AppState goes through
 * ProfileDetailsScreenMapper before reaching the view model.
 */
val ProfileDetailsViewModelFactory: DependencyScope.(DefinitionParameters) -> Any = {
    val mapper = ProfileDetailsScreenMapper(get(null, ProfileDetailsViewModelHelper::class, null))
    val store = resolveAccessState()
    ObservableUtils.createViewModel(AppState.profileDetails.compose(Selector(mapper)), store)
}
