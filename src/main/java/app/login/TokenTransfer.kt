/*
 * Sends a token transfer signed by the device's active wallet. The result is the transaction Hash.
 * Impl logs the request, loads the active wallet, and validates it, warning when validation fails.
 * It then builds a TokenTransaction from the request and the wallet's private key and hands it to
 * EtherService. TransferRequest carries the addresses, the contract, the amount and the symbol.
 */
package app.login

import app.functional.Either
import app.usecase.UseCase2.UseCase
import app.functional.coroutineBinding
import app.logging2.LogFormatter
import app.logging2.LogTag
import app.logging2.Logger2
import app.transaction.status.EtherService
import com.lanbetor.domain.model.crypto.Hash
import com.lanbetor.domain.model.crypto.LocalWallet
import java.math.BigInteger

/**
 * Use case to transfer tokens from a given address.
 * It fetches the local wallet, validates it and sends the transaction.
 */
interface TokenTransfer : UseCase<TokenTransfer.TransferRequest, Hash> {
    class Impl(
        private val walletStore: WalletStore,
        private val etherService: EtherService,
        private val logger: Logger2
    ) : TokenTransfer {
        override suspend fun execute(request: TransferRequest) = coroutineBinding {
            logger.debug(
                LogFormatter.format(
                    LogTag.TransactionTag,
                    "Send token from EOA address: ${Hash(request.fromAddress)} to: ${Hash(request.toAddress)}"
                )
            )
            // The wallet comes from the store, not from the request, so request.fromAddress is
            // used only in the log line above.
            val storedWallet: LocalWallet = walletStore.activeWallet().bind()
            // Re-wrap the validation result, logging when the active wallet is invalid
            val validated = when (val result = storedWallet.validate()) {
                is Either.Right -> Either.Right(result.value)
                is Either.Left -> {
                    // The warning leaves out wallet details, and the original Left value passes
                    // through unchanged, so callers get the same error that validate produced.
                    logger.warn(LogFormatter.format(LogTag.TransactionTag, "Validation failed for active wallet"))
                    Either.Left(result.value)
                }
            }
            val activeWallet: LocalWallet = validated.bind()
            // The sender is whichever wallet is active, because only its private key goes into the
            // transaction. tokenSymbol and fromAddress are not included.
            val transaction = TokenTransaction(
                request.toAddress,
                request.contractAddress,
                activeWallet.privateKey,
                request.amount
            )
            // The bound value of this call is the block's result, and it is the Hash that the
            // UseCase type declares.
            etherService.transferTokens(transaction).bind()
        }
    }

    data class TransferRequest(
        val fromAddress: String,
        val toAddress: String,
        val contractAddress: String,
        val amount: BigInteger,
        val tokenSymbol: String
    ) {
        /**
         * This override prints "Request" rather than the class name and lists all five fields in
         * declaration order.
         */
        override fun toString(): String {
            return "Request(fromAddress=$fromAddress, " +
                    "toAddress=$toAddress, " +
                    "contractAddress=$contractAddress, " +
                    "amount=$amount, " +
                    "tokenSymbol=$tokenSymbol)"
        }
    }
}
