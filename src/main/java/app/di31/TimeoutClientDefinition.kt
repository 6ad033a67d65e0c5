/*
 * Builds an OkHttp client with no fixed interceptors. It takes the scope's ConnectionPool and
 * HTTP_CLIENT_TIMEOUT for all four limits, and adds the logging interceptor only when logging is
 * enabled.
 */
package app.di31

import analytics.settings.ApiClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import okhttp3.ConnectionPool
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import app.di.callforms.get

public val TimeoutClientDefinition: Function2<Scope, ParametersHolder, OkHttpClient> = { scope, _ ->
    val okHttpBuilder = OkHttpClient.Builder()
        .connectionPool(scope.get(null, ConnectionPool::class, null) as ConnectionPool)
    okHttpBuilder.connectTimeout(HTTP_CLIENT_TIMEOUT)
        .callTimeout(HTTP_CLIENT_TIMEOUT)
        .readTimeout(HTTP_CLIENT_TIMEOUT)
        .writeTimeout(HTTP_CLIENT_TIMEOUT)
    when {
        (scope.get(null, ApiClient::class, null) as ApiClient).isLoggingEnabled() -> {
            // When logging is on, this is the client's only application interceptor, so it logs
            // requests as the caller built them, with nothing changed by other interceptors.
            okHttpBuilder.addInterceptor(scope.get(null, HttpLoggingInterceptor::class, null) as Interceptor)
        }

        else -> {
            (scope.get(null, ApiClient::class, null) as ApiClient).enableLogging()
        }
    }
    okHttpBuilder.build()
}
