package app.grants2

import app.functional.Either
import app.identity.Chain
import com.lanbetor.graphql.ClaimWelcomeGrantMutation
import network.toNetworkEnum

/**
 * Always claims on Optimism. onBeforeClaim runs before the request, so it runs even when the claim
 * then fails.
 */
internal suspend fun GrantRepository.claimWelcomeGrant(): Either<GrantClaimFailure, Unit> {
    onBeforeClaim()
    val response = apolloClient.execute(
        ClaimWelcomeGrantMutation(
            Chain.Optimism.toNetworkEnum()
        )
    )
    return when (response) {
        is Either.Left -> response
        // The response payload is not needed, only the success of the mutation.
        is Either.Right -> Either.Right(Unit)
    }
}
