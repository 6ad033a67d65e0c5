/*
 * Koin definition function that ignores its scope and parameters and returns a new EmptyService
 * per call.
 */
package di7

import app.verification6.EmptyService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object EmptyServiceFactory : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any? {
        return EmptyService()
    }
}
