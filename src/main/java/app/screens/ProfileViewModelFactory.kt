/*
 * Builds the profile view model, which follows the profile slice of the app store mapped through a
 * screen mapper built from the scope's ProfileStateMapper.
 */
package app.screens

import app.state2.AppState
import app.state2.profile
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import observable.ObservableUtils
import offramp.preview.ProfileStateMapper
import arrow.optics.Getter as Selector
import app.di12.AppModules.resolveAccessState
import app.di.callforms.get

val ProfileViewModelFactory: Scope.(ParametersHolder) -> Any = {
    val mapper = ProfileScreenMapper(get(null, ProfileStateMapper::class, null))
    val store = resolveAccessState()
    ObservableUtils.createViewModel(AppState.profile.compose(Selector(mapper)), store)
}
