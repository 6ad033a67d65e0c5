/*
 * Each call looks up the ResourceCache qualified as authorized_apollo_client_key in the global
 * Koin context and returns what its get() yields.
 */
package app.di31

import app.result.ResourceCache
import com.apollographql.apollo3.ApolloClient
import org.koin.java.KoinJavaComponent
import org.koin.core.qualifier.named

val AuthorizedApolloClientGetter: () -> ApolloClient = {
    KoinJavaComponent.get<ResourceCache<ApolloClient>>(
        ResourceCache::class.java,
        qualifier = named("authorized_apollo_client_key"),
    ).get()
}
