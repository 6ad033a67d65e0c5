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
        // observer. The deep link handler is the app's DeepLinkState single, which SequenceStep
        // does not list.
        return LandingScreenReducer(
            deepLinkHandler = scope.get<app.deeplink.DeepLinkState>(),
            navHostController = scope.get<NavigationHandler>(),
            transientEventDispatcher = scope.get<Dispatcher>(),
            logger = scope.get<Logger2>(),
        )
    }
}
