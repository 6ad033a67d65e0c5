/*
 * Koin definition that builds IdentityCommitmentUseCaseImpl from two scope lookups typed by its
 * constructor parameters; each call of invoke constructs a new instance.
 */
package app.di.modules3

import app.login.IdentityCommitmentUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class TwoDependencyDefinitionAlt : (Scope, ParametersHolder) -> IdentityCommitmentUseCase {
    override fun invoke(scope: Scope, i: ParametersHolder) = IdentityCommitmentUseCase.IdentityCommitmentUseCaseImpl(
        scope.get(),
        scope.get()
    )

    companion object {
        val instance = TwoDependencyDefinitionAlt()
    }
}
