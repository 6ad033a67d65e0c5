/*
 * Builds a local-state view model whose state is read and copied through the lens made of
 * MixedSelectors and StateCopyFunction. No mapper is composed on, so the view sees that lens's
 * value directly, and the lens is passed twice.
 */
package app.screens

import arrow.optics.PLens
import app.di12.AppModules.resolveAccessState
import app.observable.ObservableUtils
import app.state2.AppState
import app.state2.MixedSelectors
import app.state2.StateCopyFunction
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object MixedStateViewModelLambda : (Scope, ParametersHolder) -> Any? {

    override fun invoke(p1: Scope, p2: ParametersHolder): Any? {
        return ObservableUtils.localStateViewModel(
            p1.resolveAccessState(),
            PLens(MixedSelectors, StateCopyFunction),
            PLens(MixedSelectors, StateCopyFunction)
        )
    }
}
