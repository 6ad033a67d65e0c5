package di7

import config.GetUserConfigurationValue
import logging.Logger
import app.verification6.OrbAutoRefreshReducer
import parameter.ParametersHolder
import scope.Scope

/**
 * Builds the OrbAutoRefreshReducer that ServiceListFactory lists first, from the scope's Logger
 * and GetUserConfigurationValue.
 */
object PairServiceFactory : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any? {
        val logger = p1.get<Logger>(null, Logger::class, null)
        val getUserConfigurationValueUseCase = p1.get<GetUserConfigurationValue>(null, GetUserConfigurationValue::class, null)
        return OrbAutoRefreshReducer(logger, getUserConfigurationValueUseCase)
    }
}
