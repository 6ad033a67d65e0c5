package app.di2

import analytics.settings.LegalStateHolder
import app.logging.LogFilter
import app.logging.LogWriter
import app.logging.LoggingService

/**
 * Declared to return Any so it fits the shared definition signature; the override narrows the
 * result to LoggingService.
 */
object SessionServiceDefinition : (kh0.d_2, hh0.a_2) -> Any {
    override fun invoke(
        `$this$single`: kh0.d_2,
        it: hh0.a_2
    ): LoggingService {
        // the result is not used; the service is always created with isTesting = false
        LegalStateHolder.legalState.isTesting()
        return LoggingService(
            isTesting = false,
            logWriter = `$this$single`.a(null, LogWriter::class, null) as LogWriter,
            logFilter = `$this$single`.a(null, LogFilter::class, null) as LogFilter
        )
    }
}
