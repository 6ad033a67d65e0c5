/*
 * Koin definition that initializes the ApiClient, then builds an AnalyticsTracker from four
 * dependencies resolved in the same scope.
 */
package app.brimelio

import analytics.settings.ApiClient
import app.analytics.AnalyticsTracker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AnalyticsServiceFactory : (Scope, ParametersHolder) -> AnalyticsTracker {
    override fun invoke(scope: Scope, context: ParametersHolder): AnalyticsTracker {
        scope.get<ApiClient>().ensureInitialized()

        // The fourth argument is resolved by the type that AnalyticsTracker's constructor expects
        // in that position.
        return AnalyticsTracker(
            scope.get<app.analytics.BrimeLioClientHolder>(),
            scope.get<app.events.MediaDrmIdProvider>(),
            scope.get<app.events.AndroidIdProvider>(),
            scope.get(),
        )
    }
}
