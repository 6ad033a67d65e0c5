/*
 * Despite the object's name, this builds an OrbAutoRefreshReducer from the scope's Logger and
 * GetUserConfigurationValue, passed in constructor order. Parameters are ignored, and each call
 * returns a new instance.
 */
package di7

import app.config.GetUserConfigurationValue
import app.logging2.Logger
import app.verification6.OrbAutoRefreshReducer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.di.callforms.get

object PairServiceFactory : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any? {
        val logger = p1.get<Logger>(null, Logger::class, null)
        val getUserConfigurationValueUseCase = p1.get<GetUserConfigurationValue>(null, GetUserConfigurationValue::class, null)
        return OrbAutoRefreshReducer(logger, getUserConfigurationValueUseCase)
    }
}
