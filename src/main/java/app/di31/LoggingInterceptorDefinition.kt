/*
 * Builds an HTTP logger at BODY level, which records request and response headers and bodies, with
 * the Authorization header's value hidden in the output.
 */
package app.di31

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import okhttp3.logging.HttpLoggingInterceptor

public val LoggingInterceptorDefinition: Function2<Scope, ParametersHolder, HttpLoggingInterceptor> = { _, _ ->
    val interceptor = HttpLoggingInterceptor()
    interceptor.level = HttpLoggingInterceptor.Level.BODY
    // Keep credentials out of the request log.
    interceptor.redactHeader("Authorization")
    interceptor
}
