/*
 * Koin definition that creates InclusionProofProviderImpl from three scope lookups, each typed by
 * the constructor parameter in the same position and resolved left to right.
 */
package app.di.modules3

import app.login.InclusionProofProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ThreeDependencyDefinitionBeta : (Scope, ParametersHolder) -> InclusionProofProvider {
    override fun invoke(scope: Scope, i: ParametersHolder) = InclusionProofProvider.InclusionProofProviderImpl(
        scope.get(),
        scope.get(),
        scope.get()
    )

    companion object {
        val instance = ThreeDependencyDefinitionBeta()
    }
}
