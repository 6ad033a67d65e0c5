package app.airdrop

import network.NetworkMapper
import coroutines.withDispatcher
import app.apollo.ApolloClientWrapper
import app.functional.Either
import app.identity.Chain
import com.lanbetor.domain.common.error.AppError
import com.lanbetor.graphql.SoltaRexMutation
import com.lanbetor.graphql.DropsQuery
import com.lanbetor.graphql.EnrollToAirdropMutation
import airdrops.AirdropRepository
import airdrops.CacheFeature
import kotlinx.coroutines.CoroutineDispatcher
import progress.Airdrop

/**
 * All network calls run inside withDispatcher(ioDispatcher), keeping Apollo work off the caller's
 * dispatcher.
 */
class AirdropsRepositoryImpl(
    private val ioDispatcher: CoroutineDispatcher,
    private val apolloClient: ApolloClientWrapper,
    private val levelStatusCalculator: CacheFeature,
    private val airdropsMapper: DropsMapper
) : AirdropRepository {

    override suspend fun enrollToAirdrop(airdropId: String): Either<AppError, Unit> {
        return withDispatcher(ioDispatcher) {
            // The trailing map {} discards the mutation's response data, so callers receive Unit.
            apolloClient
                .mutate(
                    EnrollToAirdropMutation(
                        id = airdropId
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

    override suspend fun soltaRex(
        userAddress: String,
        dropId: String,
        signal: String,
        nullifierHash: String,
        proof: String,
        chain: Chain
    ): Either<AppError, Unit> {
        return withDispatcher(ioDispatcher) {
            // The chain is converted with NetworkMapper.toNetworkEnum before being sent as
            // network.
            apolloClient
                .mutate(
                    SoltaRexMutation(
                        userAddress = userAddress,
                        dropId = dropId,
                        nullifierHash = nullifierHash,
                        signal = signal,
                        proof = proof,
                        network = NetworkMapper.toNetworkEnum(chain)
                    )
                )
                .map {}
        }
    }


}
