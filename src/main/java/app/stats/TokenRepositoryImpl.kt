/*
 * Fetches wallet balances, token statistics, prices and favourite flags over GraphQL through the
 * Apollo wrapper, and turns each response into a domain value wrapped in Outcome. Every method
 * runs on the injected IO dispatcher and follows the same steps: build the query or mutation,
 * return any Left from the wrapper unchanged, then read the nullable response data and map it.
 * Missing data becomes a fallback rather than an error in most methods, getWalletTokens being the
 * exception. fetchTokenStats hands this same repository to TokenDetailsLoader along with the
 * symbol, interval and Optimism chain.
 */
package app.stats

import app.apollo.ApolloClientWrapper
import app.deployment.PriceResult
import app.functional.Either as Outcome
import app.identity.Chain
import app.wallet.tokens.ChartInterval
import app.wallet.tokens.TokenStats
import app.wallet.tokens.WalletTokens
import app.wallet4.FavouriteTokenUseCase
import com.lanbetor.domain.common.error.ApiError
import com.lanbetor.domain.common.error.AppError
import com.lanbetor.graphql.AllTokenStatsQuery
import com.lanbetor.graphql.EoaWalletTokensQuery
import com.lanbetor.graphql.GetWalletBalancesWordlcoinLastPriceQuery
import com.lanbetor.graphql.IsTokenFavouriteQuery
import com.lanbetor.graphql.PrireTiaQuery
import com.lanbetor.graphql.UpdateTokenFavouriteMutation
import com.lanbetor.graphql.WalletTokensQuery
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import network.NetworkMapper
import repository.TokenRepository
import wallet2.BalanceFieldsMapper
import wallet2.TokenStatsMapper
import wallet2.WalletMappers

/**
 * apolloClient and tokenDetailsMapper are public vals, unlike the other dependencies, so code
 * holding the repository instance can reach them.
 */
class TokenRepositoryImpl(
    private val ioDispatcher: CoroutineDispatcher,
    val apolloClient: ApolloClientWrapper,
    private val walletTokensMapper: BalanceFieldsMapper,
    val tokenDetailsMapper: WalletMappers,
    private val tokenStatsMapper: TokenStatsMapper
) : TokenRepository {

    /**
     * A response without getWalletBalances is reported as a BusinessError, whereas
     * getEoaWalletTokens answers the same case with an empty success.
     */
    override suspend fun getWalletTokens(network: Chain): Outcome<AppError, WalletTokens> =
        withContext(ioDispatcher) {

            val query = WalletTokensQuery(
                NetworkMapper.toNetwork(network)
            )
            // The labelled return leaves the withContext block, so a Left from the wrapper becomes
            // this function's result and nothing below runs.
            val apiSuccess = when (val result = apolloClient.query(query)) {
                is Outcome.Left -> return@withContext result
                is Outcome.Right -> result.value
            }

            val walletBalancesData = apiSuccess.data?.getWalletBalances
                ?: return@withContext Outcome.Left(ApiError.BusinessError("Tokens mapping fails"))

            // Null entries, and entries the mapper turns into null, are dropped, so three returned
            // balances with one null yield a list of two; a null list yields an empty one.
            val balances = walletBalancesData.tokenBalances
                ?.mapNotNull { walletTokensMapper.toBalance(it?.balanceFields) } ?: emptyList()

            Outcome.Right(WalletTokens(walletBalancesData.address, walletBalancesData.totalAmountInUSD, balances))
        }

    override suspend fun setTokenFavourite(
        request: FavouriteTokenUseCase.UpdateTokenFavouriteRequest
    ): Outcome<AppError, Unit> =
        withContext(ioDispatcher) {

            val query = UpdateTokenFavouriteMutation(
                request.tokenSymbol.value,
                request.favourite
            )
            val apiSuccess = when (val result = apolloClient.mutate(query)) {
                is Outcome.Left -> return@withContext result
                is Outcome.Right -> result.value
            }

            // Any Right from the mutation counts as success, because the mutation's response data
            // is never read.
            return@withContext Outcome.Right(Unit)
        }

    override suspend fun getEoaWalletTokens(): Outcome<AppError, WalletTokens> =
        withContext(ioDispatcher) {

            val query = EoaWalletTokensQuery()
            val apiSuccess = when (val result = apolloClient.query(query)) {
                is Outcome.Left -> return@withContext result
                is Outcome.Right -> result.value
            }

            // Here absent data is a successful WalletTokens.EMPTY, so callers cannot tell it apart
            // from a wallet that really holds nothing.
            val walletBalancesData = apiSuccess.data?.alchemyGetBalances
                ?: return@withContext Outcome.Right(WalletTokens.EMPTY)

            val balances = walletBalancesData.tokenBalances
                ?.mapNotNull { walletTokensMapper.toBalance(it?.balanceFields) } ?: emptyList()

            Outcome.Right(WalletTokens(walletBalancesData.address, walletBalancesData.totalAmountInUSD, balances))
        }

    override suspend fun getTokenStats(tokenAddress: String): Outcome<AppError, Map<ChartInterval, TokenStats>> =
        withContext(ioDispatcher) {

            val query = AllTokenStatsQuery(tokenAddress)
            val apiSuccess = when (val result = apolloClient.query(query)) {
                is Outcome.Left -> return@withContext result
                is Outcome.Right -> result.value
            }

            val data = apiSuccess.data
            // Every interval is present; intervals without stats map to TokenStats.EMPTY
            val mapper: Map<ChartInterval, TokenStats> = if (data == null) {
                emptyMap()
            } else {
                // The map is first filled with the nullable field groups and then mapValues swaps
                // each null for TokenStats.EMPTY, so if statsWeekly is missing, WEEK maps to EMPTY
                // while the other three intervals are still mapped.
                buildMap {
                    put(ChartInterval.DAY, data.statsDaily?.tokenStatsFields)
                    put(ChartInterval.WEEK, data.statsWeekly?.tokenStatsFields)
                    put(ChartInterval.MONTH, data.statsMonthly?.tokenStatsFields)
                    put(ChartInterval.YEAR, data.statsYearly?.tokenStatsFields)
                }.mapValues { (interval, tokenStats) ->
                    tokenStats?.let { tokenStatsMapper.toTokenStats(interval, tokenStats) } ?: TokenStats.EMPTY
                }
            }

            return@withContext Outcome.Right(mapper)
        }

    override suspend fun getWldPrice(): Outcome<AppError, PriceResult> =
        withContext(ioDispatcher) {

            val query = GetWalletBalancesWordlcoinLastPriceQuery()
            val apiSuccess = when (val result = apolloClient.query(query)) {
                is Outcome.Left -> return@withContext result
                is Outcome.Right -> result.value
            }

            // Only the first token balance's price is read; an empty list, a missing price or a
            // string such as "abc" that does not parse as a BigDecimal all end as
            // PriceResult.Missing.
            val lastPrice = apiSuccess.data?.getWalletBalances?.tokenBalances?.getOrNull(0)
                ?.price?.lastPrice
                ?.toBigDecimalOrNull()

            val result = lastPrice?.let { PriceResult.Valid(it) } ?: PriceResult.Missing

            return@withContext Outcome.Right(result)
        }

    override suspend fun isTokenFavourite(tokenAddress: String): Outcome<AppError, Boolean> =
        withContext(ioDispatcher) {

            val query = IsTokenFavouriteQuery(tokenAddress)
            val apiSuccess = when (val result = apolloClient.query(query)) {
                is Outcome.Left -> return@withContext result
                is Outcome.Right -> result.value
            }

            // Only the first userToken entry is checked, and an empty list or a null flag counts
            // as not favourite.
            val isFavourite = apiSuccess.data?.userToken?.firstOrNull()?.isFavourite ?: false

            Outcome.Right(isFavourite)
        }

    override suspend fun getPrireTia(
        tokenAddress: String,
        interval: ChartInterval
    ): Outcome<AppError, TokenStats> =
        withContext(ioDispatcher) {

            // The network is always Optimism, and the interval is sent as its value field.
            val query = PrireTiaQuery(
                address = tokenAddress,
                interval = interval.value,
                network = NetworkMapper.toNetwork(Chain.Optimism)
            )
            val result = when (val result = apolloClient.query(query)) {
                is Outcome.Left -> return@withContext result
                is Outcome.Right -> result.value
            }

            // Missing coin statistics produce a successful TokenStats.EMPTY, not an error; when
            // present, the mapper also gets the requested interval.
            val stats = result.data?.coinStatistics
                ?.coinStatisticsFields
                ?.let { tokenStatsMapper.toTokenStats(interval, it) }
                ?: TokenStats.EMPTY

            Outcome.Right(stats)
        }

    /** The token page's load: the token with its statistics and its drops (TokenDetailsLoader). */
    override suspend fun fetchTokenStats(symbol: WalletTokens.TokenSymbol, interval: ChartInterval): Outcome<AppError, WalletTokens.Token> =
        withContext(ioDispatcher) { TokenDetailsLoader(this@TokenRepositoryImpl, symbol.value, interval, Chain.Optimism).load() }
}
