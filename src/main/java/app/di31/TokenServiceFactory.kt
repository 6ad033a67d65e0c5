/*
 * Builds an ApolloRepository from UnauthorizedApolloClientFactory's shared instance and the
 * Logger2 definition.
 */
package app.di31

import api.ApolloRepository
import app.logging2.Logger2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Reflection

public class TokenServiceFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // The factory is passed without being called, so the unauthorized ApolloClient lookup is
        // not done here; it happens whenever the factory is invoked.
        return ApolloRepository(
            UnauthorizedApolloClientFactory.instance,
            scope.get<Logger2>(
                Reflection.getOrCreateKotlinClass(Logger2::class.java),
                null,
                null,
            ),
        )
    }

    companion object {
        public val instance: TokenServiceFactory =
            TokenServiceFactory()
    }
}
