package app.drops.data

import app.apollo.ApolloClientWrapper
import app.common.toNetworkEnum
import app.functional.Either
import app.identity.Nullifier
import app.identity.Proof
import app.network.PreferredEthereumNetworkUseCase
import app.signature2.GrantId
import app.signature2.Reward
import com.lanbetor.domain.common.error.ApiError
import com.lanbetor.domain.common.error.AppError
import com.lanbetor.graphql.ClaimGrantMutation
import com.lanbetor.graphql.ClaimWelcomeGrantMutation
import com.lanbetor.graphql.GenerateWebViewAccessTokenMutation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import app.repository.DropsRepository as GrantsRepository

/**
 * The drops backend over the app's GraphQL client. The grant and point list, the grant
 * reservation and the point claim go through the grants repository, which already sends those
 * mutations and maps the rows to rewards; the proof-based grant claim, the welcome grant and the
 * drops token are sent here. Every request is sent on the preferred network.
 */
class DropsRepositoryImpl(
    private val ioDispatcher: CoroutineDispatcher,
    private val apolloClient: ApolloClientWrapper,
    private val grants: GrantsRepository,
    private val getPreferredEthNetwork: PreferredEthereumNetworkUseCase,
) : DropsRepository {

    /** Every grant (alpha, beta and welcome grants included) and point, each with its claim status. */
    override suspend fun getDrops(): Either<AppError, List<Reward>> = grants.getGrantsWithClaimStatus()

    /** The access token of the drops (airdrop levels) web app; a missing token is an empty string. */
    override suspend fun getToken(): Either<AppError, String> =
        withContext(ioDispatcher) {
            apolloClient
                .mutate(GenerateWebViewAccessTokenMutation(DROPS_TOKEN_ROLE))
                .map { response -> response.data?.generateWebViewAuthToken?.accessToken ?: "" }
        }

    /** A missing transaction id becomes an empty string, as in the other claims. */
    override suspend fun claimGrant(
        grantID: GrantId,
        bundle: String,
        proof: Proof,
        nullifier: Nullifier,
    ): Either<AppError, String> =
        withContext(ioDispatcher) {
            apolloClient
                .mutate(
                    ClaimGrantMutation(
                        grantId = grantID.value,
                        root = bundle,
                        proof = proof.value,
                        nullifierHash = nullifier.value,
                        network = getPreferredEthNetwork().toNetworkEnum(),
                    )
                )
                .map { response -> response.data?.claimVestingV2?.transactionId ?: "" }
        }

    override suspend fun reserveGrant(): Either<AppError, String> = grants.reserveGrant()

    /** The backend claims the points when they can be claimed and reserves them otherwise. */
    override suspend fun claimPoint(): Either<AppError, String> = grants.claimOrReservePoints()

    override suspend fun reservePoint(): Either<AppError, String> = grants.claimOrReservePoints()

    /** The mutation answers success false instead of failing, so false is turned into an error. */
    override suspend fun claimWelcomeGrant(): Either<AppError, Unit> =
        withContext(ioDispatcher) {
            when (val result = apolloClient.mutate(ClaimWelcomeGrantMutation(getPreferredEthNetwork().toNetworkEnum()))) {
                is Either.Left -> result
                is Either.Right ->
                    if (result.value.data?.claimWelcomeGrant?.success == true) {
                        Either.Right(Unit)
                    } else {
                        Either.Left(
                            ApiError.BusinessError(
                                result.value.errors?.firstOrNull()?.message ?: "Welcome grant was not claimed"
                            )
                        )
                    }
            }
        }

    private companion object {
        /** The role the backend issues the drops web app's token for. */
        const val DROPS_TOKEN_ROLE = "airdrops-levels-user"
    }
}
