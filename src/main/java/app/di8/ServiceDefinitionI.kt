/*
 * Creates ObservingReducer from the scope's event Dispatcher, Logger2 and ShakeListener.
 */
package app.di8

import app.landing.ObservingReducer
import app.events2.Dispatcher
import app.logging2.Logger2
import app.shake.ShakeListener
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * ObservingReducer(observer, shakeListener, logger)
 */
internal object ServiceDefinitionI : Function2<Scope, ParametersHolder, ObservingReducer> {
    override fun invoke(scope: Scope, context: ParametersHolder): ObservingReducer {
        // LandingScreenReducer's definition resolves the same Dispatcher type. Whether the two
        // reducers share one instance depends on how Dispatcher is registered.
        return ObservingReducer(
            transientEventDispatcher = scope.get<Dispatcher>(),
            logger = scope.get<Logger2>(),
            shakeDetector = scope.get<ShakeListener>(),
        )
    }
}
