/*
 * Fetches details for one token through a GraphQL query built from the token address, the chart
 * interval and an optional chain converted to its network form. The repository supplies both the
 * Apollo client and the mappers. The first balance entry becomes the base token, and stats for the
 * interval and drops are then attached by copy.
 */
package app.stats

import app.identity.Chain
import app.wallet.tokens.ChartInterval
import app.wallet.tokens.WalletTokens
import app.functional.Either
import com.lanbetor.domain.common.error.AppError
import com.lanbetor.graphql.TokenDetailsQuery
import network.NetworkMapper

/**
 * Token details loader
 */
class TokenDetailsLoader(
    private val dataSource: TokenRepositoryImpl,
    private val tokenAddress: String,
    private val interval: ChartInterval,
    private val walletAddress: Chain?,
) {
    /**
     * Loads the details of a token for the given chart interval. Falls back to
     * [WalletTokens.Token.DEFAULT] when the response carries no usable data.
     */
    suspend fun load():
            Either<AppError, WalletTokens.Token> {
        // Only the success side is transformed by map, so a failed request stays as its Left
        // error.
        return dataSource.apolloClient.execute(
            TokenDetailsQuery(
                tokenAddress,
                interval.value,
                NetworkMapper.toNetwork(walletAddress)
            )
        ).map { rawApiResponse ->
            val result = rawApiResponse.data
            val mapper = dataSource.tokenDetailsMapper
            if (result != null) {
                val stats = result.stats
                if (stats == null) {
                    WalletTokens.Token.DEFAULT
                } else {
                    val balanceFields =
                        result.balance?.tokenBalances?.firstOrNull()?.balanceFields
                    // Only the first token balance is used, and a null result from the mapper
                    // falls back to DEFAULT below.
                    val token = mapper.balanceFieldsMapper.map(balanceFields)
                    // The chart map holds exactly one entry, keyed by this loader's interval.
                    val chartStats = mapOf(
                        interval to mapper.tokenStatsMapper.map(interval, stats.tokenStatsFields)
                    )
                    val drops = mapper.dropsMapper.map(result.drops.map { it.dropDetailsFields })
                    token?.copy(drops = drops, stats = chartStats)
                        ?: WalletTokens.Token.DEFAULT
                }
            } else {
                WalletTokens.Token.DEFAULT
            }
        }
    }
}
