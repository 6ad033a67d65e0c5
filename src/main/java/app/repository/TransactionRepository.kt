package app.repository

import app.functional.Either
import com.lanbetor.domain.common.error.AppError
import wallet.model.MigrationTransactionStatus
import wallet.model.TransactionStatus
import app.identity.Chain
import app.identity.Identifier
import com.lanbetor.domain.model.crypto.Hash
import wallet.model.MerchantTransaction
import wallet.model.RawTransaction
import wallet.model.SignedTransaction

/**
 * The backend's side of sent transactions: contract addresses and the statuses of sent and
 * migration (bridge) transactions
 * (app.transaction.sync.OptimismMigrationRepository asks the GraphQL API).
 */
interface TransactionRepository {
    fun getOptimismMigrationReceiver(): Either<AppError, String>

    fun getUniswapRouterContractAddress(): Either<AppError, String>

    fun getMigrationContractAddress(): Either<AppError, String>

    suspend fun triggerBridgeService(): Either<AppError, Unit>

    /** The first migration transaction not yet bridged, or null when there is none. */
    suspend fun fetchMigrationTransaction(): Either<AppError, MigrationTransactionStatus?>

    /** The status the backend reports for a sent transaction, looked up by its transaction id. */
    suspend fun getTransactionByHash(hash: String): Either<AppError, TransactionStatus>

    /** The transactions the backend still reports pending, each with its last status. */
    suspend fun getBridgeTransactions(): Either<AppError, List<Identifier.ByTransactionId>>

    suspend fun getTransactionDetails(hash: String): Either<AppError, MigrationTransactionStatus>

    /** Hands the unsigned transaction to the relayer, which answers the hash the wallet signs. */
    suspend fun prepareTransaction(rawTransaction: RawTransaction, chain: Chain): Either<AppError, Hash>

    /** Sends the signed transaction (with the merchant's side of a merchant payment); answers its transaction id. */
    suspend fun sendTransaction(
        signedTransaction: SignedTransaction,
        merchantTransaction: MerchantTransaction?,
        chain: Chain,
    ): Either<AppError, String>
}
