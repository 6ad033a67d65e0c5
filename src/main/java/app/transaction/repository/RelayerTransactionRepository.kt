package app.transaction.repository

import app.functional.Either
import app.identity.Chain
import com.lanbetor.domain.common.error.AppError
import com.lanbetor.domain.model.crypto.Hash
import wallet.model.MerchantTransaction
import wallet.model.RawTransaction
import wallet.model.SignedTransaction

/**
 * [TransactionRepository] over the backend's transaction relayer ([app.repository.TransactionRepository]):
 * the address the swap's call goes to is the configuration's Uniswap router (the swap's recipient is
 * the user's wallet, SwapExecutor's WalletAddressQuery), the hash to sign is the one the relayer
 * prepares for the raw transaction, and sending hands the signed transaction to the relayer.
 */
class RelayerTransactionRepository(
    private val relayer: app.repository.TransactionRepository,
) : TransactionRepository {
    override suspend fun walletAddress(): Either<AppError, String> = relayer.getUniswapRouterContractAddress()

    override suspend fun hashForSigning(rawTransaction: RawTransaction, chain: Chain): Either<AppError, Hash> =
        relayer.prepareTransaction(rawTransaction, chain)

    override suspend fun send(
        signedTransaction: SignedTransaction,
        merchantTransaction: MerchantTransaction?,
        chain: Chain,
    ): Either<AppError, String> = relayer.sendTransaction(signedTransaction, merchantTransaction, chain)
}
