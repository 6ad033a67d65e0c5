package app.swap

import app.functional.Either
import app.functional.effect.either
import app.identity.query.WalletAddressQuery
import app.login.Analytics
import app.login.WalletDeployer
import app.logging2.Logger2
import app.time.DateTimeProvider
import app.transaction.repository.TransactionRepository
import app.transaction.status.EtherService
import app.transaction.status.TransactionStatusPoller
import app.wallet.WalletStore
import app.wallet.tokens.WalletTokens.TokenSymbol
import com.lanbetor.domain.common.error.AppError
import crypto.buysell.BuySellToken
import crypto.buysell.SwapDirection
import java.math.BigDecimal
import java.math.BigInteger

/** Swaps one token for another on the user's wallet (BuyHandler and SellHandler go through it). */
interface AppDependencies {
    suspend fun handle(request: SwapRequest): Either<AppError, Unit>

    /** [fixedToken] tells which side's amount is fixed: tokenIn's (FROM_TOKEN) or tokenOut's (TO_TOKEN). */
    data class SwapRequest(
        val tokenIn: BuySellToken,
        val tokenOut: BuySellToken,
        val fixedToken: SwapDirection,
    )

    /**
     * What a swap needs; [SwapExecutor] runs one. The five settings are read on every swap: pairs
     * with WLD use the WLD slippage and fee, other pairs the general ones.
     */
    class SwapDependencies(
        val clock: DateTimeProvider,
        val transactionRepository: TransactionRepository,
        val useCase: WalletAddressQuery,
        val walletProvider: WalletStore,
        val etherService: EtherService,
        val events: TransactionStatusPoller,
        val chainSync: WalletDeployer,
        val logger: Logger2,
        val chainProvider: Analytics,
        private val wldSlippage: () -> Any,
        private val slippage: () -> Any,
        private val wldFee: () -> Any,
        private val fee: () -> Any,
        private val deadline: () -> Any,
    ) : AppDependencies {
        fun isPrimaryPair(request: SwapRequest): Boolean =
            TokenSymbol.isWLD(request.tokenIn.tokenSymbol) || TokenSymbol.isWLD(request.tokenOut.tokenSymbol)

        fun primarySlippage(): BigDecimal = wldSlippage() as BigDecimal

        fun secondarySlippage(): BigDecimal = slippage() as BigDecimal

        fun primaryFee(): BigDecimal = wldFee() as BigDecimal

        fun secondaryFee(): BigDecimal = fee() as BigDecimal

        /** Seconds from now until the swap may no longer be mined. */
        fun deadlineOffset(): BigInteger = deadline() as BigInteger

        override suspend fun handle(request: SwapRequest): Either<AppError, Unit> =
            either { SwapExecutor(this@SwapDependencies, request).execute(this) }
    }
}
