/*
 * Builds a lean OkHttp client whose only fixed interceptor is TokenInterceptor. It uses
 * HTTP_CLIENT_TIMEOUT for all four limits and adds the logging interceptor only when logging is
 * enabled.
 */
package app.di31

import analytics.settings.ApiClient
import app.network.TokenInterceptor
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.di.callforms.get

/**
 * No connectionPool is set, so this client keeps the builder's own default pool instead of the
 * scope's ConnectionPool.
 */
public val SingleInterceptorClientDefinition: Function2<Scope, ParametersHolder, OkHttpClient> = { scope, _ ->
    val builder = OkHttpClient.Builder()
    builder.addInterceptor(scope.get(null, TokenInterceptor::class, null) as Interceptor)
        .connectTimeout(HTTP_CLIENT_TIMEOUT)
        .callTimeout(HTTP_CLIENT_TIMEOUT)
        .readTimeout(HTTP_CLIENT_TIMEOUT)
        .writeTimeout(HTTP_CLIENT_TIMEOUT)
    when {
        (scope.get(null, ApiClient::class, null) as ApiClient).isLoggingEnabled() -> {
            builder.addInterceptor(scope.get(null, HttpLoggingInterceptor::class, null) as Interceptor)
        }

        else -> {
            (scope.get(null, ApiClient::class, null) as ApiClient).enableLogging()
        }
    }
    builder.build()
}
