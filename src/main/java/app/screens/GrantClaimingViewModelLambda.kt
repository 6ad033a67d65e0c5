/*
 * Builds the grant claiming screen's view model. A mapper over the injected ScreenDependencies is
 * wrapped as a Getter and composed onto the GrantClaimingStateSelector/Updater lens.
 * selectorViewModel then receives that optic first and the resolved store second, the reverse of
 * localStateViewModel's argument order.
 */
package app.screens

import arrow.optics.Getter
import arrow.optics.PLens
import app.di12.AppModules.resolveAccessState
import app.observable.ObservableUtils
import app.screen.deps.ScreenDependencies
import app.state2.AppState
import app.state2.GrantClaimingStateSelector
import app.state2.GrantClaimingStateUpdater
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object GrantClaimingViewModelLambda : (Scope, ParametersHolder) -> Any? {

    override fun invoke(p1: Scope, p2: ParametersHolder): Any? {

        val mapper = GrantClaimingViewStateMapper(
            p1.get(ScreenDependencies::class, null, null)
        )
        val store = p1.resolveAccessState()
        return ObservableUtils.selectorViewModel(
            PLens(GrantClaimingStateSelector, GrantClaimingStateUpdater).compose(Getter(mapper)),
            store
        )
    }
}
