/*
 * Koin definition that builds IdentityCommitmentProviderImpl from a single dependency fetched by
 * type from the scope; a missing registration makes scope.get() throw.
 */
package app.di.modules3

import app.login.IdentityCommitmentProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SingleDependencyDefinitionZeta : (Scope, ParametersHolder) -> IdentityCommitmentProvider {
    override fun invoke(scope: Scope, i: ParametersHolder) = IdentityCommitmentProvider.IdentityCommitmentProviderImpl(
        scope.get()
    )

    companion object {
        val instance = SingleDependencyDefinitionZeta()
    }
}
