/*
 * Definition that builds an ErrorEffectHandler over AppState from four dependencies resolved out
 * of the scope; the passed parameters are unused.
 */
package app.di12

import app.state2.AppState
import app.di.dispatchers.getBackgroundDispatcher
import app.error.ErrorEffectHandler
import app.events2.Dispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.logging2.Logger2
import app.time.DateTimeProvider

public object LoginFeatureFactory : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, instance: ParametersHolder): ErrorEffectHandler<AppState> {
        // Arguments are resolved in order and passed by position, so any reordering has to follow
        // the ErrorEffectHandler constructor.
        return ErrorEffectHandler(scope.getBackgroundDispatcher(), scope.get<Dispatcher>(), scope.get<Logger2>(), scope.get<DateTimeProvider>())
    }
}
