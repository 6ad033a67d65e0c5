package repository

import app.deployment.PriceResult
import app.functional.Either
import app.identity.Chain
import app.wallet.tokens.ChartInterval
import app.wallet.tokens.TokenStats
import app.wallet.tokens.WalletTokens
import app.wallet4.FavouriteTokenUseCase
import com.lanbetor.domain.common.error.AppError

/**
 * The wallet's tokens as the backend serves them: balances on a chain, price statistics, the WLD
 * price and the user's favourite tokens. Each call returns the token data or the AppError that
 * kept it from loading.
 */
interface TokenRepository {
    suspend fun getWalletTokens(network: Chain): Either<AppError, WalletTokens>

    suspend fun setTokenFavourite(request: FavouriteTokenUseCase.UpdateTokenFavouriteRequest): Either<AppError, Unit>

    suspend fun getEoaWalletTokens(): Either<AppError, WalletTokens>

    suspend fun getTokenStats(tokenAddress: String): Either<AppError, Map<ChartInterval, TokenStats>>

    suspend fun getWldPrice(): Either<AppError, PriceResult>

    suspend fun isTokenFavourite(tokenAddress: String): Either<AppError, Boolean>

    suspend fun getPrireTia(tokenAddress: String, interval: ChartInterval): Either<AppError, TokenStats>

    /**
     * The wallet's [symbol] token on Optimism (the chain the price statistics are read on) with
     * its [interval] statistics read in. A symbol the wallet does not hold gives the placeholder
     * token under that symbol; an error of either call is returned as it is.
     */
    suspend fun fetchTokenStats(
        symbol: WalletTokens.TokenSymbol,
        interval: ChartInterval,
    ): Either<AppError, WalletTokens.Token> =
        getWalletTokens(Chain.Optimism).flatMap { wallet ->
            val held = wallet.tokens.firstOrNull { it.meta.symbol == symbol }
            val token = held
                ?: WalletTokens.Token.DEFAULT.copy(meta = WalletTokens.Meta.EMPTY.copy(symbol = symbol))
            // Without a held token there is no contract address: the statistics are asked for by
            // symbol, as TokenStatsUseCase2 does.
            val address = held?.contractAddress?.value?.value ?: symbol.value
            when (val stats = getPrireTia(address, interval)) {
                is Either.Left -> stats
                is Either.Right -> Either.Right(token.copy(stats = token.stats + (interval to stats.value)))
            }
        }
}
