package app.di31

import app.di.InstanceContext
import app.di.Scope2
import okhttp3.logging.HttpLoggingInterceptor

/**
 * BODY level records headers and full request and response bodies.
 */
public val LoggingInterceptorDefinition: Function2<Scope2, InstanceContext, HttpLoggingInterceptor> = { _, _ ->
    val interceptor = HttpLoggingInterceptor()
    interceptor.level = HttpLoggingInterceptor.Level.BODY
    // Keep credentials out of the request log.
    interceptor.redactHeader("Authorization")
    interceptor
}
