/*
 * Koin definition that makes sure the ApiClient is initialized, then wraps the Firebase Analytics
 * instance in a FirebaseAppStartTracker.
 */
package app.brimelio

import analytics.settings.ApiClient
import app.analytics.FirebaseAppStartTracker
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AnalyticsProvider : (Scope, ParametersHolder) -> FirebaseAppStartTracker {
    override fun invoke(scope: Scope, context: ParametersHolder): FirebaseAppStartTracker {
        // Runs first so the client is ready before any tracker is constructed.
        scope.get<ApiClient>().ensureInitialized()

        return FirebaseAppStartTracker(Firebase.analytics)
    }
}
