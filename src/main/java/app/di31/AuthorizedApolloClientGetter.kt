package app.di31

import com.apollographql.apollo3.ApolloClient
import app.cache.di.CacheCleaner
import org.koin.core.qualifier.named

/**
 * Nothing is resolved until this lambda is invoked, not when it is defined.
 */
val AuthorizedApolloClientGetter: () -> ApolloClient = {
    CacheCleaner.get<ApolloClient>(
        qualifier = named("authorized_apollo_client_key"),
    ).get()
}
