/*
 * Builds, signs and submits a token swap transaction on Optimism for the active wallet, then
 * registers the transaction hash with the events service. execute validates the wallet and derives
 * the input amount, minimum output, deadline and fee from the request and the dependencies. It
 * then encodes the calldata, gets a signing hash for an unsigned transaction, signs it, and passes
 * a chain sync and a send to andThenSuspend.
 */
package app.swap

import app.address.normalizeAddress
import app.effect.EffectScope
import app.functional.Either
import app.identity.Chain
import app.identity.Identifier
import app.identity.Swap
import app.logging2.LogFormatter
import app.logging2.LogTag
import app.result.andThenSuspend
import com.lanbetor.domain.model.common.Epoch
import crypto.buysell.SwapDirection
import app.wallet.validateWallet
import wallet.model.ChainTag
import wallet.model.RawTransaction
import wallet.model.SignedTransaction
import com.lanbetor.domain.common.error.AppError
import com.lanbetor.domain.model.crypto.Hash
import java.math.BigDecimal
import java.math.BigInteger

class SwapExecutor(
    private val owner: AppDependencies.SwapDependencies,
    private val request: AppDependencies.SwapRequest,
) {
    suspend fun execute(scope: EffectScope<AppError>) {
        // A failed validation is logged before its Left is passed to scope.bind; a Right is
        // rewrapped unchanged.
        val validation = when (val result = validateWallet(scope.bind(owner.walletProvider.activeWallet()))) {
            is Either.Right -> Either.Right(result.value)
            is Either.Left -> {
                owner.logger.error(LogFormatter.format(LogTag.Crypto, "Validation failed for active wallet"))
                Either.Left(result.value)
            }
        }
        val localWallet = scope.bind(validation)

        val fromAddress =
            normalizeAddress(scope.bind(owner.transactionRepository.walletAddress()))

        // amountIn is the amount of the token the request fixes: tokenIn's for FROM_TOKEN and
        // tokenOut's for TO_TOKEN.
        val amountIn = when (request.fixedToken) {
            SwapDirection.FROM_TOKEN -> request.tokenIn.amount
            SwapDirection.TO_TOKEN -> request.tokenOut.amount
        }

        scope.bind(
            if (amountIn.isZero()) {
                Either.Left(AppError.CoinAmountIsZero)
            } else {
                Either.Right(Unit)
            },
        )

        // Fraction of the quoted output that must at least be received.
        val slippage = 1.0 - if (owner.isPrimaryPair(request)) {
            // Example: a configured slippage of 0.005 gives a factor of 0.995.
            owner.primarySlippage().toDouble()
        } else {
            owner.secondarySlippage().toDouble()
        }

        val amountOutMinimum = when (request.fixedToken) {
            // Converting the double through toString keeps its decimal form, so 1000 times 0.995
            // gives exactly 995.000; toBigInteger then drops any fraction.
            SwapDirection.FROM_TOKEN -> request.tokenOut.amount.baselineAmount.multiply(BigDecimal(slippage.toString()))
            SwapDirection.TO_TOKEN -> request.tokenIn.amount.baselineAmount.multiply(BigDecimal(slippage.toString()))
        }.toBigInteger()

        val recipient = scope.bind(owner.useCase.execute()).value

        val currentTime = owner.clock.now()
        // The deadline is the offset added to the clock value, in whatever unit clock.now returns.
        val deadline = owner.deadlineOffset().toLong() + currentTime

        // For TO_TOKEN the in and out tokens swap roles, so the fixed token's contract is always
        // the one sent.
        val tokenIn = when (request.fixedToken) {
            SwapDirection.FROM_TOKEN -> request.tokenIn
            SwapDirection.TO_TOKEN -> request.tokenOut
        }.contractAddress

        val tokenOut = when (request.fixedToken) {
            SwapDirection.FROM_TOKEN -> request.tokenOut
            SwapDirection.TO_TOKEN -> request.tokenIn
        }.contractAddress

        val baselineAmountIn = amountIn.baselineAmount.toBigInteger()

        // The fee uses the same primary-pair test as slippage, and each fee value is narrowed to
        // Int before widening.
        val fee = BigInteger.valueOf(
            (if (owner.isPrimaryPair(request)) owner.primaryFee().toInt() else owner.secondaryFee().toInt()).toLong(),
        )

        val swap = Swap(tokenIn, tokenOut, recipient.value, Epoch(deadline), baselineAmountIn, amountOutMinimum, fee)
        owner.logger.info(
            LogFormatter.format(
                LogTag.Crypto,
                "Swap started: Swap(\ntokenIn:$tokenIn, \ntokenOut:$tokenOut, \nrecipient:${recipient.shorten()}, \ndeadline:$deadline, \namountIn:$baselineAmountIn, \namountOutMinimum:$amountOutMinimum \nfee:$fee \n)",
            ),
        )

        val calldata = scope.bind(owner.etherService.encodeExactInputSwap(swap))

        // This unsigned transaction only yields the hash to sign; its calldata and sender are
        // reused in the signed one.
        val transaction = RawTransaction(calldata, fromAddress, ChainTag.Default)
        owner.chainProvider()
        val hash = scope.bind(
            owner.transactionRepository.hashForSigning(transaction, Chain.Optimism),
        ).value

        // Signs the transaction hash with the active wallet's key.
        val signature = scope.bind(owner.etherService.signHexMessage(hash, localWallet.privateKey))

        // The sync block and the send block are passed to andThenSuspend in that order; the send
        // block rebuilds the transaction with the signature.
        val result = andThenSuspend(
            {
                owner.chainProvider()
                owner.chainSync.execute(Chain.Optimism)
            },
            {
                val signed = SignedTransaction(calldata, fromAddress, signature, ChainTag.Default)
                owner.chainProvider()
                owner.transactionRepository.send(signed, null, Chain.Optimism)
            },
        )

        // A Left is logged under BuySellTag before it goes to scope.bind.
        if (result is Either.Left) {
            owner.logger.error(LogFormatter.format(LogTag.BuySellTag, "Swap token fails: ${result.value}"))
        }

        val transactionHash = scope.bind(result)

        // The hash returned by the send is registered for status tracking by transaction id.
        owner.events.addStatus(Identifier.ByTransactionId(transactionHash))
    }
}
