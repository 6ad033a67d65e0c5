/*
 * Koin definition that returns an AttestationCheckAction bound to the scope, ignoring the
 * parameters; ApiClient is resolved later, on each invoke.
 */
package app.di29

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object AttestationCheckFactory : (Scope, ParametersHolder) -> AttestationCheckAction {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): AttestationCheckAction {
        return AttestationCheckAction(scope)
    }
}
