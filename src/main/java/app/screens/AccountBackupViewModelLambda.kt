/*
 * Builds the account backup screen's view model as a Koin definition. A mapper over the injected
 * AccountBackupRepository is wrapped as a Getter and composed onto the
 * RestoreFieldSelector/StateUpdater lens. localStateViewModel then receives the resolved state
 * access and that composed optic, built twice.
 */
package app.screens

import arrow.optics.Getter
import arrow.optics.PLens
import activities.RestoreFieldSelector
import activities.StateUpdater
import app.account.AccountBackupRepository
import app.di12.AppModules.resolveAccessState
import app.observable.ObservableUtils
import app.state2.AppState
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object AccountBackupViewModelLambda : (Scope, ParametersHolder) -> Any? {

    override fun invoke(p1: Scope, p2: ParametersHolder): Any? {
        // The repository is looked up by class alone, with no qualifier and no parameters, so
        // exactly one unqualified AccountBackupRepository must be resolvable from this scope.
        val mapper = AccountBackupScreenMapper(p1.get(AccountBackupRepository::class, null, null))
        return ObservableUtils.localStateViewModel(
            p1.resolveAccessState(),
            PLens(RestoreFieldSelector, StateUpdater).compose(Getter(mapper)),
            PLens(RestoreFieldSelector, StateUpdater).compose(Getter(mapper)),
        )
    }
}
