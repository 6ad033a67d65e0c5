/*
 * Resolves a BaseApiUrlProvider and invokes it with two values: the ApiClient's useCustomBaseUrl()
 * result and a supplier for AppMetadata's apiBaseUrl. It returns whatever that call produces.
 */
package app.di31

import analytics.settings.ApiClient
import app.connectivity.BaseApiUrlProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Reflection
import locator.ServiceLocator

internal class AppMetadataRepositoryFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        val orbUrlProvider = ServiceLocator.resolve(
            scope,
            "\$this\$factory",
            params,
            "it",
            BaseApiUrlProvider::class.java,
            null,
            null,
        ) as BaseApiUrlProvider

        val factory = AppMetadataFieldProvider.instance
        // The lambda defers the AppMetadata lookup until BaseApiUrlProvider calls it, and repeats
        // the lookup on each call. A null apiBaseUrl makes the String cast throw
        // NullPointerException.
        return orbUrlProvider(
            (scope.get<ApiClient>(
                Reflection.getOrCreateKotlinClass(ApiClient::class.java),
                null,
                null,
            )).useCustomBaseUrl(),
            { factory() as String },
        )
    }

    companion object {
        public val instance: AppMetadataRepositoryFactory =
            AppMetadataRepositoryFactory()
    }
}
