package app.wallet

import app.marble.cache.SessionStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds a new SessionStore on each invocation, wrapping one dependency resolved by its
 * constructor parameter type.
 */
object SessionStoreFactory : (Scope, ParametersHolder) -> SessionStore {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SessionStore {
        return SessionStore(scope.get())
    }
}
