/*
 * Builds the LoggingService from the LogWriter and LogFilter found in the Koin scope, together
 * with a testing flag taken from the static LegalStateHolder.
 */
package app.di2

import analytics.settings.LegalStateHolder
import app.logging.LogFilter
import app.logging.LogWriter
import app.logging.LoggingService
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object SessionServiceDefinition : (Scope, ParametersHolder) -> LoggingService {
    override fun invoke(
        `$this$single`: Scope,
        it: ParametersHolder
    ): LoggingService {
        // the service is created with the testing flag reported by the legal state
        val isTesting = LegalStateHolder.legalState.isTesting()
        // The flag is read once, when this definition runs; LogWriter and LogFilter are the types
        // built by ApplicationServicesDefinition and DeviceStatusDefinition.
        return LoggingService(
            isTesting = isTesting,
            logWriter = `$this$single`.get<LogWriter>(LogWriter::class, null, null),
            logFilter = `$this$single`.get<LogFilter>(LogFilter::class, null, null)
        )
    }
}
