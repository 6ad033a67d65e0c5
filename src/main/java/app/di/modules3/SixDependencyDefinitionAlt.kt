/*
 * Koin definition that builds VerificationCompletionImpl from six arguments, each resolved from
 * the scope by the type of its matching constructor parameter, in left-to-right order.
 */
package app.di.modules3

import app.login.VerificationCompletion
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SixDependencyDefinitionAlt : (Scope, ParametersHolder) -> VerificationCompletion {
    override fun invoke(scope: Scope, i: ParametersHolder) = VerificationCompletion.VerificationCompletionImpl(
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get()
    )

    companion object {
        val instance = SixDependencyDefinitionAlt()
    }
}
