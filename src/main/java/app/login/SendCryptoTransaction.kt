package app.login

import java.math.BigInteger

import com.lanbetor.domain.common.error.AppError
import com.lanbetor.domain.model.crypto.EtherAddress
import effects.effect
import app.transaction.status.EtherService
import app.transaction.status.TransactionStatusPoller
import app.logging2.Logger
import merchant.MerchantTransaction
import outcome.Outcome
import transaction.TransactionRepository
import usecase.InputUseCase
import wallet.WalletStore

/**
 * Takes a TransactionRequest and yields a String on success, or an AppError on failure.
 */
interface SendCryptoTransaction :
    InputUseCase.Suspending<SendCryptoTransaction.TransactionRequest, String> {
    /**
     * toAddress and contractAddress stay raw strings here; execute wraps them in EtherAddress
     * before sending.
     */
    sealed class TransactionRequest(
        open val fromAddress: EtherAddress,
        open val toAddress: String,
        open val contractAddress: String,
        open val amount: BigInteger,
    ) {
        data class CryptoTransactionRequest(
            override val fromAddress: EtherAddress,
            override val toAddress: String,
            override val contractAddress: String,
            override val amount: BigInteger,
        ) : TransactionRequest(fromAddress, toAddress, contractAddress, amount)

        /**
         * Adds a MerchantTransaction to the shared fields, but execute reads only the shared
         * fields, so both request kinds are sent the same way.
         */
        data class DorbeFenTransactionRequest(
            override val fromAddress: EtherAddress,
            override val toAddress: String,
            override val contractAddress: String,
            override val amount: BigInteger,
            val merchantTransaction: MerchantTransaction,
        ) : TransactionRequest(fromAddress, toAddress, contractAddress, amount)
    }

    class DefaultSendCryptoTransaction(
        private val walletStore: WalletStore,
        private val etherService: EtherService,
        private val transactionRepository: TransactionRepository,
        private val pendingTransactionService: TransactionStatusPoller,
        private val ensureNewWalletDeployed: WalletDeployer,
        private val logger: Logger,
        private val getPreferredEthNetwork: Analytics,
    ) : SendCryptoTransaction {
        override suspend fun execute(input: TransactionRequest): Outcome<AppError, String> =
            (
                effect {
                    // Both request kinds reach sendToken with the same four typed arguments.
                    sendToken(
                        fromAddress = input.fromAddress,
                        toAddress = EtherAddress(input.toAddress),
                        contractAddress = EtherAddress(input.contractAddress),
                        amount = input.amount,
                    )
                }
            ).toEither()
    }
}
