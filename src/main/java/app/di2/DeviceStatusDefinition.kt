/*
 * Builds a LogFilter from the media DRM id provider and the id provider found in the Koin scope;
 * the parameters are unused.
 */
package app.di2

import app.events.MediaDrmIdProvider
import app.logging.LogFilter
import identity.IdProvider
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object DeviceStatusDefinition : (Scope, ParametersHolder) -> LogFilter {
    override fun invoke(
        `$this$single`: Scope,
        it: ParametersHolder
    ): LogFilter {
        // SessionServiceDefinition takes a LogFilter from the scope alongside the LogWriter.
        return LogFilter(
            mediaDrmIdProvider = `$this$single`.get<MediaDrmIdProvider>(MediaDrmIdProvider::class, null, null),
            idProvider = `$this$single`.get<IdProvider>(IdProvider::class, null, null)
        )
    }
}
