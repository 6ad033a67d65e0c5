package di7

import app.apollo.ApolloClientWrapper
import app.events2.Dispatcher
import logging.Logger
import app.verification6.OrbReducer
import parameter.ParametersHolder
import scope.Scope

/**
 * Builds the OrbReducer listed second in ServiceListFactory. It passes the logger, dispatcher and
 * API client in constructor order.
 */
object TripleServiceFactory : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any? {
        val logger = p1.get<Logger>(null, Logger::class, null)
        val dispatcher = p1.get<Dispatcher>(null, Dispatcher::class, null)
        val apiClient = p1.get<ApolloClientWrapper>(null, ApolloClientWrapper::class, null)
        return OrbReducer(logger, dispatcher, apiClient)
    }
}
