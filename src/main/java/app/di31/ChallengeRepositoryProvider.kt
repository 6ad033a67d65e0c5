/*
 * Builds an ApolloRepository with the resolved Logger2 and hands it AuthorizedApolloClientGetter
 * uninvoked, not a client that is already resolved.
 */
package app.di31

import app.logging2.Logger2
import api.ApolloRepository
import org.koin.core.definition.Definition

val ChallengeRepositoryProvider: Definition<ApolloRepository> = {
    ApolloRepository(
        apolloClient = AuthorizedApolloClientGetter,
        logger = get<Logger2>(),
    )
}
