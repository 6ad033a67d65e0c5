package app.di31

import analytics.settings.ApiClient
import app.connectivity.BaseApiUrlProvider
import hh0.a_2
import kh0.d_2
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Reflection
import locator.ServiceLocator

internal class AppMetadataRepositoryFactory : Function2<d_2, a_2, Any> {
    override fun invoke(scope: d_2, params: a_2): Any {
        // The provider is resolved first. useCustomBaseUrl() is then evaluated immediately, once
        // per definition call.
        val orbUrlProvider = ServiceLocator.resolve(
            scope,
            "\$this\$factory",
            params,
            "it",
            BaseApiUrlProvider::class.java,
            null,
            null,
        ) as BaseApiUrlProvider

        // Passed uninvoked, so the AppMetadata apiBaseUrl lookup happens only if resolveBaseApiUrl
        // invokes it.
        val factory = AppMetadataFieldProvider.instance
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
