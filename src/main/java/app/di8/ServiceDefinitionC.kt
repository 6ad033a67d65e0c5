package app.di8

import app.landing.DeepLinkStep
import app.landing.LandingScreenReducer
import app.events2.Dispatcher
import app.logging2.Logger2
import app.navigation4.NavigationHandler
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * LandingScreenReducer(deepLinkStep, navigationHandler, currentScreen, logger)
 */
internal object ServiceDefinitionC : Function2<Scope, ParametersHolder, LandingScreenReducer> {
    override fun invoke(scope: Scope, context: ParametersHolder): LandingScreenReducer {
        // currentScreen is filled with a Dispatcher, the same type ObservingReducer receives as
        // observer. DeepLinkStep must be resolvable here even though SequenceStep does not list
        // it.
        return LandingScreenReducer(
            deepLinkHandler = scope.get<DeepLinkStep>(),
            navHostController = scope.get<NavigationHandler>(),
            transientEventDispatcher = scope.get<Dispatcher>(),
            logger = scope.get<Logger2>(),
        )
    }
}
