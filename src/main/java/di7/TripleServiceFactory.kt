package di7

import app.fraud2.di.DEVICE_UNIQUE_ID
import deviceid.ApiRequestFactory
import app.events2.Dispatcher
import app.logging2.Logger
import app.verification6.OrbReducer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import app.di.callforms.get

/**
 * Builds the OrbReducer listed second in ServiceListFactory. It passes the logger, dispatcher and
 * device unique id provider in constructor order.
 */
object TripleServiceFactory : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any? {
        val logger = p1.get<Logger>(null, Logger::class, null)
        val dispatcher = p1.get<Dispatcher>(null, Dispatcher::class, null)
        val apiClient = p1.get<ApiRequestFactory>(ApiRequestFactory::class, named(DEVICE_UNIQUE_ID), null)
        return OrbReducer(logger, dispatcher, apiClient)
    }
}
