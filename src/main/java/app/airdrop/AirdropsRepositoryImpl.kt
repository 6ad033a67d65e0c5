/*
 * Serves airdrop data to the app by sending GraphQL operations through ApolloClientWrapper, each
 * run inside withDispatcher on the injected ioDispatcher. The two mutations, enrolment and
 * soltaRex, reduce a response to Unit, so callers learn only whether an AppError came back.
 * fetchDrops runs DropsQuery and has DropsMapper turn the response into Airdrop models. It then
 * sets each airdrop's level statuses with CacheFeature. The class keeps no state beyond its
 * injected collaborators.
 */
package app.airdrop

import network.NetworkMapper
import coroutines.CoroutineUtils.withDispatcher
import app.apollo.ApolloClientWrapper
import app.functional.Either
import app.identity.Chain
import com.lanbetor.domain.common.error.AppError
import com.lanbetor.graphql.SoltaRexMutation
import com.lanbetor.graphql.DropsQuery
import com.lanbetor.graphql.EnrollToAirdropMutation
import airdrops.CacheFeature
import kotlinx.coroutines.CoroutineDispatcher
import progress.Airdrop

class AirdropsRepositoryImpl(
    private val ioDispatcher: CoroutineDispatcher,
    private val apolloClient: ApolloClientWrapper,
    private val levelStatusCalculator: CacheFeature,
    private val airdropsMapper: DropsMapper
) : AirdropRepository {

    /**
     * The airdropId is sent as the mutation's dropId, and map {} discards whatever the mutation
     * returns.
     */
    override suspend fun enrollToAirdrop(airdropId: String): Either<AppError, Unit> {
        return withDispatcher(ioDispatcher) {
            apolloClient
                .mutate(
                    EnrollToAirdropMutation(
                        dropId = airdropId
                    )
                )
                .map {}
        }
    }


    override suspend fun fetchDrops(): Either<AppError, List<Airdrop>> {
        return withDispatcher(ioDispatcher) {
            // Each airdrop's level statuses are recomputed from its cooldown and levels, replacing
            // whatever status the mapper set.
            apolloClient.query(DropsQuery())
                .let { airdropsMapper.mapResponse(it) }
                .map { airdrops -> airdrops.map { airdrop ->
                    airdrop.copy(
                        levels = levelStatusCalculator.calculate(
                            airdrop.cardLevelCooldownInSeconds,
                            airdrop.levels
                        )
                    )
                }}
        }
    }

    /**
     * Arguments are renamed for the mutation: proof becomes zkp, externalNullifier becomes
     * extNullifier and nullifierHash becomes nullifier. Chain is converted to the network value by
     * NetworkMapper.
     */
    override suspend fun soltaRex(
        proof: String,
        signal: String,
        externalNullifier: String,
        nullifierHash: String,
        root: String,
        chain: Chain
    ): Either<AppError, Unit> {
        return withDispatcher(ioDispatcher) {
            apolloClient
                .mutate(
                    SoltaRexMutation(
                        extNullifier = externalNullifier,
                        zkp = proof,
                        nullifier = nullifierHash,
                        signal = signal,
                        root = root,
                        network = NetworkMapper.toNetworkEnum(chain)
                    )
                )
                .map {}
        }
    }


}
