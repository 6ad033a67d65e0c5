package app.screens

import app.binding.ObservableUtils
import app.di12.AppModules
import app.grant.GrantScreenDependencies
import app.state2.AppState
import app.state2.lanbetorGrantState

object ReservationViewModelInitializer : (kh0.d_2, hh0.a_2) -> Any {
    override fun invoke(scope: kh0.d_2, parameters: hh0.a_2): Any {
        val mapper = ReservationViewStateMapper(scope.a<GrantScreenDependencies>(null, GrantScreenDependencies::class, null))
        val store = AppModules.appStore(scope)
        // Unlike the settings initializer, the mapped grant lens is passed once, to
        // createSingleLensViewModel, with the store as the second argument.
        return ObservableUtils.createSingleLensViewModel(AppState.lanbetorGrantState.b(mapper), store)
    }
}
