/*
 * Builds DeepLinkStep around the scope's DeepLinkState, which is the same type that
 * LandingScreenReducer's definition resolves as its deep link handler.
 */
package app.di8

import app.landing.DeepLinkStep
import app.deeplink.DeepLinkState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * DeepLinkStep(deepLinkState)
 */
internal object ServiceDefinitionE : Function2<Scope, ParametersHolder, DeepLinkStep> {
    override fun invoke(scope: Scope, context: ParametersHolder): DeepLinkStep {
        return DeepLinkStep(
            deepLinkService = scope.get<DeepLinkState>(),
        )
    }
}
