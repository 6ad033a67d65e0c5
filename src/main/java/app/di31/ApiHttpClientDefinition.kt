/*
 * Builds an OkHttp client for API calls from parts taken out of the scope: four interceptors, the
 * scope's ConnectionPool, and one HTTP_CLIENT_TIMEOUT used for the connect, call, read and write
 * limits. Parameters are ignored, and each call returns a new client.
 */
package app.di31

import analytics.settings.ApiClient
import app.interceptors.ErrorInterceptor
import app.network.HeaderInterceptor
import app.retry.RetryInterceptor
import app.interceptors.UserAgentInterceptor
import okhttp3.ConnectionPool
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.di.callforms.get

/**
 * OkHttp runs application interceptors in the order they are added, so HeaderInterceptor sees each
 * request first and UserAgentInterceptor sees it last. Reordering them changes what each one sees.
 */
public val ApiHttpClientDefinition: Function2<Scope, ParametersHolder, OkHttpClient> = { scope, _ ->
    val builder = OkHttpClient.Builder()
    builder.addInterceptor(scope.get(null, HeaderInterceptor::class, null) as Interceptor)
        .addInterceptor(scope.get(null, ErrorInterceptor::class, null) as Interceptor)
        .addInterceptor(scope.get(null, RetryInterceptor::class, null) as Interceptor)
        .addInterceptor(scope.get(null, UserAgentInterceptor::class, null) as Interceptor)
        .connectionPool(scope.get(null, ConnectionPool::class, null) as ConnectionPool)
        .connectTimeout(HTTP_CLIENT_TIMEOUT)
        .callTimeout(HTTP_CLIENT_TIMEOUT)
        .readTimeout(HTTP_CLIENT_TIMEOUT)
        .writeTimeout(HTTP_CLIENT_TIMEOUT)
    when {
        (scope.get(null, ApiClient::class, null) as ApiClient).isLoggingEnabled() -> {
            // Logging is decided once, when the client is built. Only if isLoggingEnabled() is
            // true is the logging interceptor added, last, so it sees requests after the other
            // interceptors have changed them.
            builder.addInterceptor(scope.get(null, HttpLoggingInterceptor::class, null) as Interceptor)
        }

        else -> {
            (scope.get(null, ApiClient::class, null) as ApiClient).enableLogging()
        }
    }
    builder.build()
}
