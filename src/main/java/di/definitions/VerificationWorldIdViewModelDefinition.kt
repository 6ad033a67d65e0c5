/*
 * Builds a VerificationWorldIdViewModel typed on AppState from two unqualified dependencies, a
 * state selector looked up by name, and the value returned by getGlobalScope().
 */
package di.definitions

import app.di.dispatchers.getGlobalScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.state2.AppState
import verification.VerificationWorldIdViewModel
import org.koin.core.qualifier.named
import app.di.callforms.QualifierFactory

/** `viewModel` definition of [VerificationWorldIdViewModel]. */
object VerificationWorldIdViewModelDefinition : (Scope, ParametersHolder) -> Any {
    /**
     * The named lookup must match the selector's registered name exactly and stay in the third
     * argument position.
     */
    override fun invoke(_scope: Scope, context: ParametersHolder): Any = VerificationWorldIdViewModel<AppState>(
        _scope.get(),
        _scope.get(),
        _scope.get(qualifier = QualifierFactory.named("verification-world-id-state-selector")),
        _scope.getGlobalScope(),
    )
}
