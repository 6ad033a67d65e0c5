package app.di31

import analytics.settings.ApiClient
import app.interceptors.AuthInterceptor
import app.interceptors.ErrorInterceptor
import app.interceptors.HeaderInterceptor
import app.interceptors.RetryInterceptor
import app.interceptors.UserAgentInterceptor
import okhttp3.ConnectionPool
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.scope.Scope as Scope2
import org.koin.core.parameter.ParametersHolder as InstanceContext
import app.di.callforms.get

/**
 * Application interceptors run in the order added: header, auth, error, retry, then user agent.
 * The ConnectionPool comes from the scope. Every timeout uses HTTP_CLIENT_TIMEOUT, so callTimeout
 * caps the entire call at that one span.
 */
public val AuthorizedHttpClientDefinition: Function2<Scope2, InstanceContext, OkHttpClient> = { scope, _ ->
    val builder = OkHttpClient.Builder()
    builder.addInterceptor(scope.get<Interceptor>(HeaderInterceptor::class, null, null))
        .addInterceptor(scope.get<Interceptor>(AuthInterceptor::class, null, null))
        .addInterceptor(scope.get<Interceptor>(ErrorInterceptor::class, null, null))
        .addInterceptor(scope.get<Interceptor>(RetryInterceptor::class, null, null))
        .addInterceptor(scope.get<Interceptor>(UserAgentInterceptor::class, null, null))
        .connectionPool(scope.get(null, ConnectionPool::class, null) as ConnectionPool)
        .connectTimeout(HTTP_CLIENT_TIMEOUT)
        .callTimeout(HTTP_CLIENT_TIMEOUT)
        .readTimeout(HTTP_CLIENT_TIMEOUT)
        .writeTimeout(HTTP_CLIENT_TIMEOUT)
    when {
        (scope.get(null, ApiClient::class, null) as ApiClient).isLoggingEnabled() -> {
            // Added last, so the log shows the request after every earlier interceptor has run.
            builder.addInterceptor(scope.get<Interceptor>(HttpLoggingInterceptor::class, null, null))
        }

        else -> {
            (scope.get(null, ApiClient::class, null) as ApiClient).enableLogging()
        }
    }
    builder.build()
}
