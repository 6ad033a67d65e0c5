/*
 * Koin definition that builds a TrackingService from the AppVersion and DateTimeProvider resolved
 * in the given scope, passed in that constructor order.
 */
package app.brimelio

import app.config.AppVersion
import app.time.DateTimeProvider
import app.tracking.TrackingService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TrackingServiceFactory : (Scope, ParametersHolder) -> TrackingService {
    override fun invoke(scope: Scope, context: ParametersHolder): TrackingService {
        return TrackingService(
            scope.get<AppVersion>(), // Resolve AppVersion
            scope.get<DateTimeProvider>(), // Resolve DateTimeProvider
        )
    }
}
