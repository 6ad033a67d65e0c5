/*
 * Definition that builds a PermissionReducer from the scope's background dispatcher, the Android
 * Context registered with Koin, and a resolved Dispatcher.
 */
package app.di12

import app.di.dispatchers.getBackgroundDispatcher
import app.permissions2.PermissionReducer
import org.koin.android.ext.koin.androidContext
import app.events2.Dispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object SyncRepositoryFactory : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, instance: ParametersHolder): PermissionReducer {
        // androidContext() fails if no Android Context was supplied to Koin at start-up, so this
        // definition then produces nothing.
        return PermissionReducer(scope.getBackgroundDispatcher(), scope.androidContext(), scope.get<Dispatcher>())
    }
}
