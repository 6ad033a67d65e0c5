/*
 * Builds the reservation screen's view model from the Koin scope. A ReservationViewStateMapper
 * gets the GrantScreenDependencies, and the app store is fetched from the same scope.
 */
package app.screens

import app.binding.ObservableUtils
import app.di12.AppModules
import app.grant.GrantScreenDependencies
import app.state2.AppState
import app.state2.lanbetorGrantState
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object ReservationViewModelInitializer : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val mapper = ReservationViewStateMapper(scope.get<GrantScreenDependencies>(GrantScreenDependencies::class, null, null))
        val store = AppModules.appStore(scope)
        // Wrapping the mapper in a Getter and composing it onto the grant-state lens reads from
        // AppState straight to view state.
        return ObservableUtils.createSingleLensViewModel(AppState.lanbetorGrantState.compose(arrow.optics.Getter(mapper)), store)
    }
}
