/*
 * Koin definition that resolves a TokenProvider, imported under the alias ClientRepository, from
 * the scope and wraps it in an AttestationTokenSource.RepositoryTokenSource.
 */
package app.di27

import attestation.AttestationTokenSource
import token.TokenProvider as ClientRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class RepositoryTokenSourceDefinition : (Scope, ParametersHolder) -> AttestationTokenSource.RepositoryTokenSource {
    override fun invoke(scope: Scope, context: ParametersHolder): AttestationTokenSource.RepositoryTokenSource {
        // A null qualifier and null parameters select the unqualified TokenProvider definition.
        val clientRepository = scope.get<ClientRepository>(null, null)
        return AttestationTokenSource.RepositoryTokenSource(clientRepository)
    }
}
