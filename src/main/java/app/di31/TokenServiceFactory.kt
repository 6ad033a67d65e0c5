package app.di31

import api.ApolloRepository
import app.logging2.Logger2
import hh0.a_2
import kh0.d_2
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Reflection

/**
 * Passes the UnauthorizedApolloClientFactory function itself, not its result, so the client lookup
 * runs only when that function is invoked.
 */
public class TokenServiceFactory : Function2<d_2, a_2, Any> {
    override fun invoke(scope: d_2, params: a_2): Any {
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
