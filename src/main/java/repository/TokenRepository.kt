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

    /** The [symbol] token with its [interval] statistics and its drops (TokenRepositoryImpl: TokenDetailsLoader). */
    suspend fun fetchTokenStats(
        symbol: WalletTokens.TokenSymbol,
        interval: ChartInterval,
    ): Either<AppError, WalletTokens.Token>
}
