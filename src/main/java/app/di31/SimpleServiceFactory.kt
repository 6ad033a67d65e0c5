/*
 * Koin factory returning a new NoOpAction on each call, ignoring scope and parameters.
 */
package app.di31

import callbacks.NoOpAction
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SimpleServiceFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, context: ParametersHolder): Any = NoOpAction()
}
