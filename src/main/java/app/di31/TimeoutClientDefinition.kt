package app.di31

import analytics.settings.ApiClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import okhttp3.ConnectionPool
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

/**
 * No interceptors except optional logging; the pool comes from the scope and all four timeouts use
 * HTTP_CLIENT_TIMEOUT.
 */
public val TimeoutClientDefinition: Function2<Scope, ParametersHolder, OkHttpClient> = { scope, _ ->
    val okHttpBuilder = OkHttpClient.Builder()
        .connectionPool(scope.get<ConnectionPool>(ConnectionPool::class, null, null))
    okHttpBuilder.connectTimeout(HTTP_CLIENT_TIMEOUT)
        .callTimeout(HTTP_CLIENT_TIMEOUT)
        .readTimeout(HTTP_CLIENT_TIMEOUT)
        .writeTimeout(HTTP_CLIENT_TIMEOUT)
    when {
        (scope.get<ApiClient>(ApiClient::class, null, null)).isLoggingEnabled() -> {
            okHttpBuilder.addInterceptor(scope.get<Interceptor>(HttpLoggingInterceptor::class, null, null))
        }

        else -> {
            (scope.get<ApiClient>(ApiClient::class, null, null)).enableLogging()
        }
    }
    okHttpBuilder.build()
}
