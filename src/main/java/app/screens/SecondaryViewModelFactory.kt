/*
 * Koin factory that builds a remember-to-visit-Orb mapper from the scope's ReportService. It binds
 * that mapper to the app store through a lens on the screen-state slice, composed with a read-only
 * Getter. Here bind takes the composed optic first and the store second, and only one binding is
 * made.
 */
package app.screens

import app.di12.AppModules
import app.grant.ReportService
import app.grant.state.LanbetorGrantState
import arrow.optics.Getter
import app.orb.reservation.RememberToVisitOrbViewState
import app.state2.StateChildSelector
import app.state2.StateChildUpdater
import org.koin.core.scope.Scope
import arrow.optics.PLens as GetSetPair
import observe.ObservableUtils
import org.koin.core.parameter.ParametersHolder
import app.di.callforms.get

object SecondaryViewModelFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // ReportServiceViewModel is the local helper below, so viewModel is the mapper function
        // itself.
        val viewModel = ReportServiceViewModel(scope.get(null, ReportService::class, null))
        val store = AppModules.appStore(scope)
        return ObservableUtils.bind(
            GetSetPair(StateChildSelector.screenState, StateChildUpdater.appStateLoadUpdater).compose(
                ReportBinding.Mapping(viewModel)
            ),
            store
        )
    }
}

/** The remember-to-visit-Orb view state of the grant slice, read with the report service's strings. */
private fun ReportServiceViewModel(reportService: ReportService) = RememberToVisitOrbViewStateMapper(reportService)

/** Read-only bindings of the grant slice to the remember-to-visit-Orb view state. */
private object ReportBinding {
    // Wrapping the mapper as an Arrow Getter makes the composed optic read-only, so nothing can be
    // written back through it.
    fun Mapping(mapper: (LanbetorGrantState) -> RememberToVisitOrbViewState): Getter<LanbetorGrantState, RememberToVisitOrbViewState> =
        Getter(mapper)
}
