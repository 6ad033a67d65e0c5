/*
 * Builds a RetryInterceptor from the Action2 and IdProvider registered without qualifiers,
 * fetching them through scope.get in that order.
 */
package app.di31

import identity.IdProvider
import app.retry.RetryInterceptor
import callbacks.Action2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Reflection

public class ConfigurationRepositoryFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        val one = scope.get<Action2>(
            Reflection.getOrCreateKotlinClass(Action2::class.java),
            null,
            null,
        )
        val two = scope.get<IdProvider>(
            Reflection.getOrCreateKotlinClass(
                IdProvider::class.java
            ),
            null,
            null,
        )
        // The constructor takes Action2 first and IdProvider second. A missing definition makes
        // scope.get throw before the interceptor is constructed.
        return RetryInterceptor(one, two)
    }

    companion object {
        public val instance: ConfigurationRepositoryFactory =
            ConfigurationRepositoryFactory()
    }
}
