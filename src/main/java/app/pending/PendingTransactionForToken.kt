package app.pending

import app.functional.Either
import app.transaction2.PendingTransaction
import app.wallet.tokens.WalletTokens.TokenSymbol
import app.wallet4.UserWalletSource
import com.lanbetor.domain.common.error.AppError

/**
 * The last pending transaction of the user's wallet for one token, or null when there is none
 * (or the wallet holds no such token).
 */
interface PendingTransactionForToken {
    suspend fun execute(tokenSymbol: TokenSymbol): Either<AppError, PendingTransaction?>

    class Impl(
        private val loadWalletTokens: UserWalletSource,
        private val lookup: PendingTransactionLookup,
    ) : PendingTransactionForToken {
        override suspend fun execute(tokenSymbol: TokenSymbol): Either<AppError, PendingTransaction?> =
            when (val wallet = loadWalletTokens.execute()) {
                is Either.Left -> wallet
                is Either.Right -> {
                    val token = wallet.value.tokens.firstOrNull { it.meta.symbol == tokenSymbol }
                    if (token == null) {
                        Either.Right(null)
                    } else {
                        lookup.fetchLastPendingTransaction(
                            tokenAddress = token.contractAddress.value.value,
                            walletAddress = wallet.value.address,
                        )
                    }
                }
            }
    }
}
