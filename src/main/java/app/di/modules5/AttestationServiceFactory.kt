/*
 * Koin definition function that builds an AttestationAdapter around the AttestationManager
 * resolved from the given scope. The definition parameters are not read.
 */
package app.di.modules5

import app.attestation3.AttestationAdapter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import managers.AttestationManager

object AttestationServiceFactory : (Scope, ParametersHolder) -> AttestationAdapter {
    override fun invoke(scope: Scope, instanceContext: ParametersHolder): AttestationAdapter {
        return AttestationAdapter(scope.get<AttestationManager>(AttestationManager::class, null, null))
    }
}
