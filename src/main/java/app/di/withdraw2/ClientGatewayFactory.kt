/*
 * Koin factory function that resolves an unqualified Logger from the scope and wraps it in a new
 * BridgeFactory; the parameters holder is ignored.
 */
package app.di.withdraw2

import app.bridge.BridgeFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.logging2.Logger
import app.di.callforms.get

object ClientGatewayFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, context: ParametersHolder): Any {
        val logger: Logger = scope.get(null, Logger::class, null)

        return BridgeFactory(logger)
    }
}
