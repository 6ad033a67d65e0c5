package app.di31

import analytics.settings.ApiClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.interceptors.AccessTokenInterceptor
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Like SingleInterceptorClientDefinition but with AccessTokenInterceptor; no pool is set, so it
 * uses its own default pool.
 */
public val TokenInterceptorClientDefinition: Function2<Scope, ParametersHolder, OkHttpClient> = { scope, _ ->
    val builder = OkHttpClient.Builder()
    builder.addInterceptor(scope.get<Interceptor>(AccessTokenInterceptor::class, null, null))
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
