package app.login

import app.functional.Either
import app.identity.Chain
import app.identity.Identifier
import app.identity.MultiTransferParam
import app.repository.TransactionRepository
import app.transaction.status.EtherService
import app.transaction.status.TransactionStatusPoller
import com.lanbetor.domain.common.error.AppError
import com.lanbetor.domain.model.crypto.EtherAddress
import com.lanbetor.domain.model.crypto.Hash
import java.math.BigDecimal
import java.math.BigInteger
import app.coin.CoinAmount
import wallet.model.ChainTag
import wallet.model.MerchantTransaction
import wallet.model.RawTransaction
import wallet.model.SignedTransaction

/*
 * The names the token send and the funds migration give the relayer and signing calls.
 */

/** The hash to sign for [tx], from the relayer. */
internal suspend fun TransactionRepository.createTransaction(tx: RawTransaction, chain: Chain): Either<AppError, Hash> =
    prepareTransaction(tx, chain)

internal suspend fun TransactionRepository.insertTransaction(rawTransaction: RawTransaction, chain: Chain): Either<AppError, Hash> =
    prepareTransaction(rawTransaction, chain)

/** Sends the signed [tx]; answers its transaction id. */
internal suspend fun TransactionRepository.submitTransaction(
    tx: SignedTransaction,
    merchantTransaction: MerchantTransaction?,
    chain: Chain,
): Either<AppError, String> = sendTransaction(tx, merchantTransaction, chain)

/** The migration's multi-send contract, which the old wallet's transfer calls. */
internal fun TransactionRepository.senderAddress(): Either<AppError, String> = getMigrationContractAddress()

/** The address on Optimism that receives the migrated funds. */
internal fun TransactionRepository.recipientAddress(): Either<AppError, String> = getOptimismMigrationReceiver()

/** The ERC-20 transfer call of [amount] to [toAddress]. */
internal fun EtherService.encodeTransferData(toAddress: String, amount: BigInteger): Either<AppError, String> =
    encodeTransfer(Hash(toAddress), amount)

/** One multi-send call moving each token of [params] to [recipient]. */
internal fun EtherService.transfer(recipient: String, params: List<MultiTransferParam>): Either<AppError, String> =
    encodeMultiSend(Hash(recipient), ArrayList(params))

/** The wallet's signature over the relayer's transaction hash (a hex string). */
internal fun EtherService.sign(hash: String, privateKey: String): Either<AppError, String> =
    signHexMessage(hash, privateKey)

internal fun EtherService.hash(hash: String, privateKey: String): Either<AppError, String> =
    signHexMessage(hash, privateKey)

/** Watches the sent transaction until it settles. */
internal fun TransactionStatusPoller.track(identifier: Identifier.ByTransactionId) = addStatus(identifier)

/** An address given as text, as the send requests carry it. */
internal fun EtherAddress(value: String): EtherAddress = EtherAddress(Hash(value))

/** A relayer transaction to the contract given as text. */
internal fun RawTransaction(encodedTransaction: String, contractAddress: String, operation: ChainTag) =
    RawTransaction(encodedTransaction, EtherAddress(contractAddress), operation)

internal fun SignedTransaction(encodedTransaction: String, contractAddress: String, signature: String, operation: ChainTag) =
    SignedTransaction(encodedTransaction, EtherAddress(contractAddress), signature, operation)

/** One token of a multi-send, by its contract. */
internal fun MultiTransferParam(tokenAddress: EtherAddress, amount: BigInteger) =
    MultiTransferParam(tokenAddress.value.value, amount)

/** A coin amount in the token's own smallest units. */
internal val CoinAmount.amount: BigDecimal get() = baselineAmount

internal val CoinAmount.isZero: Boolean get() = isZero()

/** Logs a Left without changing it. */
internal inline fun <A, B> Either<A, B>.tapLeft(f: (A) -> Unit): Either<A, B> = onLeft(f)
