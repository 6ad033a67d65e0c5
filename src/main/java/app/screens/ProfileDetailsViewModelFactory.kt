/*
 * Builds the profile details view model: the screen mapper, made from the helper resolved in this
 * scope, is composed after the profile details slice so the view model follows the mapped app
 * state.
 */
package app.screens

import app.state2.AppState
import app.state2.profileDetails
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import observable.ObservableUtils
import arrow.optics.Getter as Selector
import profiledetails.ProfileDetailsViewModelHelper
import app.di12.AppModules.resolveAccessState
import app.di.callforms.get

val ProfileDetailsViewModelFactory: Scope.(ParametersHolder) -> Any = {
    val mapper = ProfileDetailsScreenMapper(get(null, ProfileDetailsViewModelHelper::class, null))
    val store = resolveAccessState()
    ObservableUtils.createViewModel(AppState.profileDetails.compose(Selector(mapper)), store)
}
