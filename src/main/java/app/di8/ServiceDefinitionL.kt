/*
 * Builds InitializeGatekeeperStep; its only dependency is the scope's Logger2.
 */
package app.di8

import app.landing.InitializeGatekeeperStep
import app.logging2.Logger2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * InitializeGatekeeperStep(logger)
 */
internal object ServiceDefinitionL : Function2<Scope, ParametersHolder, InitializeGatekeeperStep> {
    override fun invoke(scope: Scope, context: ParametersHolder): InitializeGatekeeperStep {
        // If no Logger2 definition exists, get throws and the step is not created.
        return InitializeGatekeeperStep(
            logger = scope.get<Logger2>(),
        )
    }
}
