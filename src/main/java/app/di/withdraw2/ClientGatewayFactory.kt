package app.di.withdraw2

import app.bridge.BridgeFactory
import app.logging2.Logger
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ClientGatewayFactory : Function2<Scope, ParametersHolder, Any> {
    /**
     * Hands the scope's unqualified Logger to a new BridgeFactory; parameters are ignored.
     */
    override fun invoke(scope: Scope, context: ParametersHolder): Any {
        val logger: Logger = scope.get(Logger::class, null, null)

        return BridgeFactory(logger)
    }
}
