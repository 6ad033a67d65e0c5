/*
 * Sends a token transfer for a request that is either a plain crypto transfer or a merchant
 * (DorbeFen) transfer carrying a MerchantTransaction. execute runs inside an effect block: it
 * wraps the string to and contract addresses in EtherAddress values and passes them, with the
 * sender and amount, to sendToken. sendToken rebuilds a request of the same kind from those
 * values. It then runs SendTokenByWalletAddressLambda with that request and the
 * DefaultSendCryptoTransaction instance itself, inside the same scope. The String it yields
 * becomes the Right of the Outcome, and an error raised in the scope becomes the Left.
 */
package app.login

import java.math.BigInteger

import com.lanbetor.domain.common.error.AppError
import com.lanbetor.domain.model.crypto.EtherAddress
import app.functional.effect.effect
import app.functional.effect.EffectScope
import app.transaction.status.EtherService
import app.transaction.status.TransactionStatusPoller
import app.logging2.Logger
import wallet.model.MerchantTransaction
import outcome.Outcome
import app.repository.TransactionRepository
import usecase.InputUseCase
import wallet.WalletStore

interface SendCryptoTransaction :
    InputUseCase.Suspending<SendCryptoTransaction.TransactionRequest, String> {
    /**
     * Being sealed, the request has exactly two kinds, so any request that is not a
     * DorbeFenTransactionRequest goes out as a CryptoTransactionRequest.
     */
    sealed class TransactionRequest(
        open val fromAddress: EtherAddress,
        open val toAddress: String,
        open val contractAddress: String,
        open val amount: BigInteger,
    ) {
        /**
         * Carries only the four shared fields, for a transfer with no merchant record.
         */
        data class CryptoTransactionRequest(
            override val fromAddress: EtherAddress,
            override val toAddress: String,
            override val contractAddress: String,
            override val amount: BigInteger,
        ) : TransactionRequest(fromAddress, toAddress, contractAddress, amount)

        /**
         * Adds a MerchantTransaction to the shared fields, which the send records with the
         * transfer.
         */
        data class DorbeFenTransactionRequest(
            override val fromAddress: EtherAddress,
            override val toAddress: String,
            override val contractAddress: String,
            override val amount: BigInteger,
            val merchantTransaction: MerchantTransaction,
        ) : TransactionRequest(fromAddress, toAddress, contractAddress, amount)
    }

    /**
     * The dependencies are internal rather than private, and the instance hands itself to
     * SendTokenByWalletAddressLambda in sendToken.
     */
    class DefaultSendCryptoTransaction(
        internal val walletStore: WalletStore,
        internal val etherService: EtherService,
        internal val transactionRepository: TransactionRepository,
        internal val pendingTransactionService: TransactionStatusPoller,
        internal val ensureNewWalletDeployed: WalletDeployer,
        internal val logger: Logger,
        internal val getPreferredEthNetwork: Analytics,
    ) : SendCryptoTransaction {
        /**
         * Example: a CryptoTransactionRequest gives null from the as? cast, so sendToken gets no
         * merchant transaction and rebuilds a CryptoTransactionRequest. A
         * DorbeFenTransactionRequest keeps its MerchantTransaction and is rebuilt as the same
         * kind. The EtherAddress constructor runs on the raw strings here, before the lambda, and
         * sendToken turns them back into strings through value.value.
         */
        override suspend fun execute(input: TransactionRequest): Outcome<AppError, String> =
            (
                effect {
                    // Both request kinds reach sendToken with the same four typed arguments; a
                    // merchant's (DorbeFen) also with its merchant transaction.
                    sendToken(
                        fromAddress = input.fromAddress,
                        toAddress = EtherAddress(input.toAddress),
                        contractAddress = EtherAddress(input.contractAddress),
                        amount = input.amount,
                        merchantTransaction = (input as? TransactionRequest.DorbeFenTransactionRequest)?.merchantTransaction,
                    )
                }
            ).toEither()

        /**
         * Sends the shared fields of a request as a token transfer (SendTokenByWalletAddressLambda),
         * with the [merchantTransaction] a merchant's transfer records.
         */
        private suspend fun EffectScope<AppError>.sendToken(
            fromAddress: EtherAddress,
            toAddress: EtherAddress,
            contractAddress: EtherAddress,
            amount: BigInteger,
            merchantTransaction: MerchantTransaction?,
        ): String = SendTokenByWalletAddressLambda(
            merchantTransaction?.let { TransactionRequest.DorbeFenTransactionRequest(fromAddress, toAddress.value.value, contractAddress.value.value, amount, it) }
                ?: TransactionRequest.CryptoTransactionRequest(fromAddress, toAddress.value.value, contractAddress.value.value, amount),
            this@DefaultSendCryptoTransaction,
        )(this)
    }
}
