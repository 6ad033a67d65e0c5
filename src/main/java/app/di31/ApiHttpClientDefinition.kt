package app.di31

import analytics.settings.ApiClient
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
 * Same setup as AuthorizedHttpClientDefinition minus AuthInterceptor. Both take their
 * ConnectionPool from the scope, and the remaining interceptors keep the same relative order, so a
 * change to one chain usually belongs in the other.
 */
public val ApiHttpClientDefinition: Function2<Scope2, InstanceContext, OkHttpClient> = { scope, _ ->
    val builder = OkHttpClient.Builder()
    builder.addInterceptor(scope.get<Interceptor>(HeaderInterceptor::class, null, null))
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
            // Added last, so logging sees the request as changed by the other interceptors.
            builder.addInterceptor(scope.get<Interceptor>(HttpLoggingInterceptor::class, null, null))
        }

        else -> {
            (scope.get(null, ApiClient::class, null) as ApiClient).enableLogging()
        }
    }
    builder.build()
}
