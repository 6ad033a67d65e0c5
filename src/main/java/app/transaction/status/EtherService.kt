package app.transaction.status

import app.functional.Either
import app.identity.MultiTransferParam
import app.identity.Swap
import com.lanbetor.domain.common.error.AppError
import com.lanbetor.domain.model.crypto.EtherAddress
import com.lanbetor.domain.model.crypto.Hash
import wallet.model.TransactionStatus
import wallet.model.TransferRequest
import java.math.BigInteger

/**
 * The wallet's Ethereum operations: keys and addresses, call-data encoding, signing, sending a
 * token transfer and reading a transaction's status from the node
 * (ether.transaction.Web3EtherTransactionService does them through web3j).
 */
interface EtherService {
    /** Signs and sends the transfer; Right holds the transaction hash. */
    suspend fun transferTokens(request: TransferRequest): Either<AppError, Hash>

    /** The checksummed address that belongs to the private key. */
    fun createEtherAddress(privateKey: String): Either<AppError, EtherAddress>

    /** Pending without a receipt, Confirmed or Cancelled from the receipt, Unknown on failure. */
    fun getTransactionStatus(transactionHash: String): TransactionStatus

    /** multiSend call data that pays contractAddress from each item's token. */
    fun encodeMultiSend(contractAddress: Hash, items: ArrayList<MultiTransferParam>): Either<AppError, String>

    /** ERC-20 transfer(toAddress, amount) call data; Left for an empty address. */
    fun encodeTransfer(toAddress: Hash, amount: BigInteger): Either<AppError, String>

    fun createPrivateKey(): Either<AppError, String>

    /** Signs the raw bytes of the message, without the Ethereum message prefix. */
    fun signMessage(message: String, privateKey: String): Either<AppError, String>

    /** Signs the bytes a hex message decodes to, without hashing them. */
    fun signHexMessage(message: String, privateKey: String): Either<AppError, String>

    /** exactInputSingle call data for the swap. */
    fun encodeExactInputSwap(swap: Swap): Either<AppError, String>

    /** Signs the challenge with the Ethereum signed-message prefix. */
    fun signChallenge(challenge: String, privateKey: String): Either<AppError, String>
}
