package app.transaction.repository

import app.functional.Either
import app.identity.Chain
import com.lanbetor.domain.common.error.AppError
import com.lanbetor.domain.model.crypto.Hash
import wallet.model.MerchantTransaction
import wallet.model.RawTransaction
import wallet.model.SignedTransaction

/**
 * The backend's side of a transaction the wallet sends itself (app/swap/SwapExecutor): the address
 * of the contract it calls (the swap router), the hash the backend prepares for a raw transaction (to be signed on the
 * device), and sending the signed transaction, which answers its transaction id.
 */
interface TransactionRepository {
    suspend fun walletAddress(): Either<AppError, String>

    suspend fun hashForSigning(rawTransaction: RawTransaction, chain: Chain): Either<AppError, Hash>

    suspend fun send(
        signedTransaction: SignedTransaction,
        merchantTransaction: MerchantTransaction?,
        chain: Chain,
    ): Either<AppError, String>
}
