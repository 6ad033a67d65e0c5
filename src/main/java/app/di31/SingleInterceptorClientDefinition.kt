package app.di31

import analytics.settings.ApiClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.interceptors.TokenInterceptor
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Only TokenInterceptor is installed and no pool is set, so this client gets its own default
 * connection pool.
 */
public val SingleInterceptorClientDefinition: Function2<Scope, ParametersHolder, OkHttpClient> = { scope, _ ->
    val builder = OkHttpClient.Builder()
    builder.addInterceptor(scope.get<Interceptor>(TokenInterceptor::class, null, null))
        .connectTimeout(HTTP_CLIENT_TIMEOUT)
        .callTimeout(HTTP_CLIENT_TIMEOUT)
        .readTimeout(HTTP_CLIENT_TIMEOUT)
        .writeTimeout(HTTP_CLIENT_TIMEOUT)
    when {
        (scope.get<ApiClient>(ApiClient::class, null, null)).isLoggingEnabled() -> {
            builder.addInterceptor(scope.get<Interceptor>(HttpLoggingInterceptor::class, null, null))
        }

        else -> {
            (scope.get<ApiClient>(ApiClient::class, null, null)).enableLogging()
        }
    }
    builder.build()
}
