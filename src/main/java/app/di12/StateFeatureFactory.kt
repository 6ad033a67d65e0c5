/*
 * Definition that resolves a Logger2, an ObjectDiffer and an ApiClient from the scope, initializes
 * the client, then returns a LoggingMiddleware built from the logger and differ.
 */
package app.di12

import app.diff.ObjectDiffer
import app.error.LoggingMiddleware
import app.logging2.Logger2
import analytics.settings.ApiClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object StateFeatureFactory : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, instance: ParametersHolder): LoggingMiddleware<*> {
        val logger = scope.get<Logger2>()
        val differ = scope.get<ObjectDiffer>()
        val apiClient = scope.get<ApiClient>()

        // This runs on every invocation of the definition, after all three lookups and before the
        // middleware exists; if it throws, no middleware is returned.
        apiClient.initialize()

        return LoggingMiddleware<Any?>(logger, differ, false)
    }
}
