/*
 * Builds the same kind of client as ApiHttpClientDefinition, but with AuthInterceptor second:
 * after HeaderInterceptor and before the error, retry and user-agent interceptors. The pool, the
 * timeouts and the logging choice are the same.
 */
package app.di31

import analytics.settings.ApiClient
import app.network.AuthInterceptor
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
 * The call timeout covers the whole call, so every repeated attempt made inside this interceptor
 * chain must finish within one HTTP_CLIENT_TIMEOUT.
 */
public val AuthorizedHttpClientDefinition: Function2<Scope, ParametersHolder, OkHttpClient> = { scope, _ ->
    val builder = OkHttpClient.Builder()
    builder.addInterceptor(scope.get(null, HeaderInterceptor::class, null) as Interceptor)
        .addInterceptor(scope.get(null, AuthInterceptor::class, null) as Interceptor)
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
            // If logging is off, this client never gets a logging interceptor, because the check
            // is not repeated after build().
            builder.addInterceptor(scope.get(null, HttpLoggingInterceptor::class, null) as Interceptor)
        }

        else -> {
            (scope.get(null, ApiClient::class, null) as ApiClient).enableLogging()
        }
    }
    builder.build()
}
