/*
 * Builds the delete profile screen's view model as a Koin definition. A mapper over the injected
 * DeleteProfileRepository is wrapped as a Getter and composed onto the
 * RestoreFieldSelector/StateUpdater lens. localStateViewModel then receives the resolved state
 * access and that composed optic, built twice.
 */
package app.screens

import arrow.optics.Getter
import arrow.optics.PLens
import activities.RestoreFieldSelector
import activities.StateUpdater
import app.account.DeleteProfileRepository
import app.di12.AppModules.resolveAccessState
import app.observable.ObservableUtils
import app.state2.AppState
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object DeleteProfileViewModelLambda : (Scope, ParametersHolder) -> Any? {

    override fun invoke(p1: Scope, p2: ParametersHolder): Any? {
        // The repository is resolved by type alone, with no qualifier or parameters.
        val mapper = DeleteProfileViewStateMapper(p1.get(DeleteProfileRepository::class, null, null))

        return ObservableUtils.localStateViewModel(
            p1.resolveAccessState(),
            PLens(RestoreFieldSelector, StateUpdater).compose(Getter(mapper)),
            PLens(RestoreFieldSelector, StateUpdater).compose(Getter(mapper))
        )
    }
}
