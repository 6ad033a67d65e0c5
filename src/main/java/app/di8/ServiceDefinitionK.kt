/*
 * Builds AuthenticationStep from the scope's Logger2 and AuthenticationLauncher.
 */
package app.di8

import app.authentication.AuthenticationLauncher
import app.landing.AuthenticationStep
import app.logging2.Logger2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * AuthenticationStep(logger, authenticationLauncher)
 */
internal object ServiceDefinitionK : Function2<Scope, ParametersHolder, AuthenticationStep> {
    override fun invoke(scope: Scope, context: ParametersHolder): AuthenticationStep {
        // AuthenticationLauncher fills requireAuthentication. Because the arguments are named, the
        // order written here need not match the constructor.
        return AuthenticationStep(
            logger = scope.get<Logger2>(),
            requireAuthentication = scope.get<AuthenticationLauncher>(),
        )
    }
}
