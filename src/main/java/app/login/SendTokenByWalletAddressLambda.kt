/*
 * Sends a token transfer from the active wallet on Optimism and returns the id of the submitted
 * transaction. Every step runs inside the caller's EitherScope, so a Left bound at any step ends
 * the call with that AppError. The amount is checked, the wallet validated, transfer data encoded,
 * and a raw transaction created and signed. Wallet deployment and submission then run together
 * through runBoth, and the id is tracked as pending only after submission succeeds.
 */
package app.login

import app.identity.Chain
import app.identity.Identifier
import app.logging2.LogFormatter
import com.lanbetor.domain.common.error.AppError
import app.effect.EitherScope
import app.functional.Either
import app.logging2.LogTag
import suspending.runBoth
import wallet.model.ChainTag
import wallet.model.RawTransaction
import wallet.model.SignedTransaction
import app.login.validate
import java.math.BigInteger

internal class SendTokenByWalletAddressLambda(
    private val request: SendCryptoTransaction.TransactionRequest,
    private val dependencies: SendCryptoTransaction.DefaultSendCryptoTransaction
) {
    /**
     * Fails with the first Left bound in scope; on success the result is the transaction id
     * returned by submitTransaction.
     */
    suspend operator fun invoke(
        scope: EitherScope<AppError>
    ): String {
        // A zero amount stops here with CoinAmountIsZero; binding Right(Unit) lets any other
        // amount, including a negative one, go on.
        if (request.amount.compareTo(BigInteger.ZERO) == 0) {
            scope.bind(Either.Left(AppError.CoinAmountIsZero))
        } else {
            scope.bind(Either.Right(Unit))
        }

        val activeWallet = scope.bind(dependencies.walletStore.activeWallet())

        // A failed validation is logged and its own error passed on unchanged, so the caller sees
        // the validator's AppError.
        val fromUserWallet = scope.bind(
            activeWallet.validate().mapLeft { error ->
                dependencies.logger.error(LogFormatter.format(LogTag.Crypto, "Validation failed for active wallet"))
                error
            }
        )

        dependencies.logger.info(
            LogFormatter.format(
                LogTag.Crypto,
                "Sending transaction: SendTokenByWalletAddress.Request." +
                    "${request.javaClass.simpleName}(" +
                    "\nfromAddress=${request.fromAddress}, " +
                    "\ntoAddress=${request.toAddress}, " +
                    "\ncontractAddress=${request.contractAddress}, " +
                    "\namount=${request.amount} " +
                    "\n)"
            )
        )

        // The value held in txHash is the encoded transfer of amount to toAddress, and it becomes
        // the payload sent to contractAddress in both the raw and the signed transaction.
        val txHash = scope.bind(dependencies.etherService.encodeTransferData(request.toAddress, request.amount))

        val tx = RawTransaction(
            txHash,
            request.contractAddress,
            ChainTag.Optimism
        )
        dependencies.getPreferredEthNetwork()
        val chain = Chain.Optimism

        // The transaction value produced by the repository, not the local RawTransaction, is what
        // gets signed with the validated wallet's private key.
        val tx2 = scope.bind(dependencies.transactionRepository.createTransaction(tx, chain))

        val signature = scope.bind(dependencies.etherService.sign(tx2.value, fromUserWallet.privateKey))

        // Deploying a new wallet and submission run together; a Left from either is logged here and raised
        // when bound below.
        val result = runBoth(
            { OptimismFeeLambda(dependencies)() },
            { SubmitTransactionLambda(dependencies, txHash, request, signature)() }
        ).onLeft { error ->
            dependencies.logger.error(LogFormatter.format(LogTag.Crypto, "Send token fails: $error"))
        }

        // Binding here raises the Left from either branch, so tracking below happens only for a
        // submitted transaction.
        val transactionId = scope.bind(result)
        dependencies.pendingTransactionService.track(Identifier.ByTransactionId(transactionId))
        return transactionId
    }

    private class OptimismFeeLambda(private val dependencies: SendCryptoTransaction.DefaultSendCryptoTransaction) {
        suspend operator fun invoke() = dependencies.ensureNewWalletDeployed.execute(Chain.Optimism)
    }

    /**
     * The same encoded data, contract address and signature as the signing step are wrapped into a
     * SignedTransaction for submission.
     */
    private class SubmitTransactionLambda(
        private val dependencies: SendCryptoTransaction.DefaultSendCryptoTransaction,
        private val txHash: String,
        private val request: SendCryptoTransaction.TransactionRequest,
        private val signature: String
    ) {
        suspend operator fun invoke(): Either<AppError, String> {
            val tx = SignedTransaction(txHash, request.contractAddress, signature, ChainTag.Optimism)
            // Only DorbeFen requests carry a merchant transaction; a plain crypto request submits
            // with null.
            val merchantTransaction = when (request) {
                is SendCryptoTransaction.TransactionRequest.DorbeFenTransactionRequest -> request.merchantTransaction
                is SendCryptoTransaction.TransactionRequest.CryptoTransactionRequest -> null
            }
            dependencies.getPreferredEthNetwork()
            return dependencies.transactionRepository.submitTransaction(tx, merchantTransaction, Chain.Optimism)
        }
    }
}
