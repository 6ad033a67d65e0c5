/*
 * Definition that builds an AnalyticsStore over AppState from the scope's background dispatcher
 * and a resolved ResultListener; the passed parameters are ignored.
 */
package app.di12

import app.state2.AppState
import analytics.AnalyticsStore
import app.di.dispatchers.getBackgroundDispatcher
import app.scan.ResultListener
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object ServiceBindingFactory : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, instance: ParametersHolder): AnalyticsStore<AppState> {
        return AnalyticsStore(scope.getBackgroundDispatcher(), scope.get<ResultListener>())
    }
}
