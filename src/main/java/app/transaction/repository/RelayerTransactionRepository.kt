package app.transaction.repository

import app.functional.Either
import app.identity.Chain
import app.identity.query.WalletAddressQuery
import com.lanbetor.domain.common.error.AppError
import com.lanbetor.domain.model.crypto.Hash
import wallet.model.MerchantTransaction
import wallet.model.RawTransaction
import wallet.model.SignedTransaction

/**
 * [TransactionRepository] over the backend's transaction relayer ([app.repository.TransactionRepository]):
 * the address is the logged-in user's wallet address, the hash to sign is the one the relayer
 * prepares for the raw transaction, and sending hands the signed transaction to the relayer.
 */
class RelayerTransactionRepository(
    private val relayer: app.repository.TransactionRepository,
    private val walletAddressQuery: WalletAddressQuery,
) : TransactionRepository {
    override suspend fun walletAddress(): Either<AppError, String> =
        walletAddressQuery.execute().map { it.value.value }

    override suspend fun hashForSigning(rawTransaction: RawTransaction, chain: Chain): Either<AppError, Hash> =
        relayer.prepareTransaction(rawTransaction, chain)

    override suspend fun send(
        signedTransaction: SignedTransaction,
        merchantTransaction: MerchantTransaction?,
        chain: Chain,
    ): Either<AppError, String> = relayer.sendTransaction(signedTransaction, merchantTransaction, chain)
}
