package app.di31

import identity.IdProvider
import app.retry.RetryInterceptor
import callbacks.Action2
import hh0.a_2
import kh0.d_2
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Reflection

/**
 * Builds a RetryInterceptor from an Action2 and an IdProvider, passed in that positional order.
 */
public class ConfigurationRepositoryFactory : Function2<d_2, a_2, Any> {
    override fun invoke(scope: d_2, params: a_2): Any {
        // Each result is cast. A value of another type throws ClassCastException before the
        // interceptor is built.
        val one = scope.a(
            null,
            Reflection.getOrCreateKotlinClass(Action2::class.java),
            null,
        ) as Action2
        val two = scope.a(
            null,
            Reflection.getOrCreateKotlinClass(
                IdProvider::class.java
            ),
            null,
        ) as IdProvider
        return RetryInterceptor(one, two)
    }

    companion object {
        public val instance: ConfigurationRepositoryFactory =
            ConfigurationRepositoryFactory()
    }
}
