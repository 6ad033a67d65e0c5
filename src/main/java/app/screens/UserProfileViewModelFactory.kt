/*
 * Builds the user profile view model: the user profile slice is mapped through a screen mapper
 * built from the scope's UserProfileViewModelMapper, and a store view model over the app store
 * follows that mapped state.
 */
package app.screens

import app.state2.AppState
import app.state2.userProfile
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import observable.ObservableUtils
import arrow.optics.Getter as Selector
import app.di12.AppModules.resolveAccessState
import userprofile.UserProfileViewModelMapper
import app.di.callforms.get

val UserProfileViewModelFactory: Scope.(ParametersHolder) -> Any = {
    val mapper = UserProfileScreenMapper(get(null, UserProfileViewModelMapper::class, null))
    val store = resolveAccessState()
    val stateSelector = AppState.userProfile.compose(Selector(mapper))
    ObservableUtils.createStoreViewModel(store, stateSelector, AppState.userProfile.compose(Selector(mapper)))
}
