/*
 * Moves every Polygon token with a non-zero balance from the sender address to the recipient
 * address in one multi-transfer transaction, running on the IO dispatcher. The steps run in a
 * fixed order: validate the active wallet, load tokens, build the transfer data, insert the raw
 * transaction to obtain a hash, sign that hash, then send. Each bind ends the either block with
 * the first Left it meets.
 */
package app.login

import address.toChecksumAddress
import app.functional.Either
import app.logging2.LogFormatter
import app.functional.effect.either
import app.identity.Chain
import app.identity.MultiTransferParam
import com.lanbetor.domain.common.error.AppError
import com.lanbetor.domain.common.error.CryptoError
import app.transaction.status.EtherService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import app.logging2.LogTag
import app.logging2.Logger2
import store.WalletStore
import app.wallet4.PolygonWalletSource
import wallet.model.ChainTag
import wallet.model.RawTransaction
import wallet.model.SignedTransaction
import app.repository.TransactionRepository
import usecase.UseCase2
import app.login.validate

/**
 * Token transfer to fulfill optimism migration.
 */
interface FundsMigrator : UseCase2<String> {

    /** Transfers all the user tokens with a non-zero balance, signed with the active wallet's key, on Polygon. **/
    class DefaultFundsMigrator(
        private val walletStore: WalletStore,
        private val etherService: EtherService,
        private val ioDispatcher: CoroutineDispatcher,
        private val transactionRepository: TransactionRepository,
        private val loadPolygonWalletTokens: PolygonWalletSource,
        private val logger: Logger2
    ) : FundsMigrator {
        @Suppress("LongMethod")
        override suspend operator fun invoke(): Either<AppError, String> = withContext(ioDispatcher) {
            either {
                // Holds the unwrapped, validated wallet, whose private key signs the hash later;
                // the log runs only when validation fails.
                val phoneKeyEither =
                    walletStore.activeWallet().bind().validate()
                        .tapLeft {
                            logger.logVerbose(
                                LogFormatter.format(LogTag.OptimismMigrationTag, "Validation failed for active wallet")
                            )
                        }
                        .bind()

                val walletTokens = loadPolygonWalletTokens().bind()

                // Keeps only tokens with a non-zero balance; with balances 0 and 5, only the 5 is
                // kept. If every balance is zero, the list is empty, takeIf yields null, and
                // MigrationToOptimismFailed is returned.
                val fundsToTransfer =
                    walletTokens.tokens
                        .filter { !it.userBalance.amount.isZero }
                        .takeIf { it.isNotEmpty() }
                        ?: Either.Left(CryptoError.MigrationToOptimismFailed).bind()

                val phoneAddress = transactionRepository.senderAddress().bind().toChecksumAddress()

                val polygonAddress = transactionRepository.recipientAddress().bind().toChecksumAddress()
                logger.logDebug(
                    LogFormatter.format(
                        LogTag.OptimismMigrationTag,
                        "Migrating funds: " +
                            fundsToTransfer.joinToString(", ") { "${it.meta.symbol}: ${it.userBalance.amount.amount}" }
                    )
                )

                // Each param carries the token's whole balance, so the full amount moves.
                val transferParams = fundsToTransfer.map { token ->
                    MultiTransferParam(token.contractAddress, token.userBalance.amount.amount.toBigInteger())
                }

                val transferData = etherService.transfer(polygonAddress, transferParams).bind()

                // The raw and signed transactions share the transfer data, sender and chain tag.
                val tx = RawTransaction(transferData, phoneAddress, ChainTag.ChainTagValue)

                // Insertion must come before signing because the returned hash is what gets
                // signed.
                val hash = transactionRepository.insertTransaction(rawTransaction = tx, chain = Chain.Polygon).bind()
                val signature = etherService.hash(hash.value, phoneKeyEither.privateKey).bind()
                val sTx = SignedTransaction(transferData, phoneAddress, signature, ChainTag.ChainTagValue)
                // The String result of the use case is the Right value of this send.
                transactionRepository.sendTransaction(sTx, null, Chain.Polygon).bind()
            }
        }
    }
}
