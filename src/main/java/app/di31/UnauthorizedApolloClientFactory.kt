/*
 * Fetches the ApolloClient from the ResourceCache registered under the
 * unauthorized_apollo_client_key qualifier, repeating the lookup and get() on every invoke.
 * TokenServiceFactory passes the shared instance on without calling it.
 */
package app.di31

import app.lookup.InstanceLookup
import app.result.ResourceCache
import com.apollographql.apollo3.ApolloClient
import org.koin.core.qualifier.named

internal class UnauthorizedApolloClientFactory : Function0<ApolloClient> {
    override fun invoke(): ApolloClient {
        val listProvider = InstanceLookup.byQualifier(
            named("unauthorized_apollo_client_key")
        ) as ResourceCache<*>

        return listProvider.get() as ApolloClient
    }

    companion object {
        public val instance: UnauthorizedApolloClientFactory =
            UnauthorizedApolloClientFactory()
    }
}
