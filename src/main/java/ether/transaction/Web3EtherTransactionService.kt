/*
 * Performs token transfers, address and key creation, message signing and call-data encoding for
 * an Ethereum-style network through web3j, behind the EtherService interface. Every method that
 * takes a private key string turns it into credentials through credentialsFrom, so the transfer
 * signer, the derived address and every signature come from the same hashed key. Transfers and
 * status checks read the RPC URL from user configuration on each call and build a new web3j client
 * for it. Transfer, address and key failures come back as Either.Left with a CryptoError, while
 * status lookups fall back to Unknown.
 */
package ether.transaction

import android.os.Build
import app.functional.Either
import app.identity.MultiTransferParam
import app.identity.Swap
import app.logging2.LogFormatter
import app.logging2.LogTag
import app.logging2.Logger2
import app.text2.bytesToHex
import app.text2.hexToBytes
import app.transaction.status.EtherService
import checksum.AddressUtils
import com.lanbetor.data.crypto.ether.swap.ExactInputSingleParams
import com.lanbetor.domain.common.error.AppError
import com.lanbetor.domain.common.error.CryptoError
import com.lanbetor.domain.model.crypto.EtherAddress
import com.lanbetor.domain.model.crypto.Hash
import app.text.normalizeHash
import app.text2.bytesToHex as encodeHex
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import org.bouncycastle.jce.provider.BouncyCastleProvider
import org.web3j.abi.FunctionEncoder
import org.web3j.abi.datatypes.Address
import org.web3j.abi.datatypes.Function
import org.web3j.abi.datatypes.generated.Uint256
import org.web3j.crypto.Credentials
import org.web3j.crypto.Keys
import org.web3j.crypto.Sign
import org.web3j.protocol.Web3j
import org.web3j.protocol.http.HttpService
import txmanager.EtherTransactionManager
import app.config.GetUserConfigurationValue
import wallet.model.TransactionStatus
import wallet.model.TransferRequest
import java.math.BigInteger
import java.nio.ByteBuffer
import java.security.Security

class Web3EtherTransactionService(
    private val ioDispatcher: CoroutineDispatcher,
    private val transactionConfig: TransactionConfig,
    private val logger: Logger2,
    private val getUserConfigurationValue: GetUserConfigurationValue
) : EtherService {

    /**
     * Runs at construction, so every later key and signature operation in this instance finds the
     * bundled provider. Nothing changes when no provider named BC is registered or when it already
     * is the bundled class.
     */
    init {
        Security.getProvider("BC")?.let { provider ->
            if (provider.javaClass != BouncyCastleProvider::class.java) {
                // Replace the platform's BC provider with the bundled BouncyCastle implementation.
                Security.removeProvider("BC")
                // Position 1 gives the bundled provider the highest priority for lookups that
                // don't name a provider.
                Security.insertProviderAt(
                    BouncyCastleProvider(), 1
                )
            }
        }
    }

    /**
     * Given a private key instantiates a [Credentials] instance in memory.
     * The key string is hashed with SHA-256 first.
     * Main use is in constructing the [EtherTransactionManager] used to sign transactions.
     */
    private fun credentialsFrom(privateKey: String): Credentials {
        // Hashing turns any string into a 32-byte value used as the key, and the same input always
        // gives the same key, which is why createEtherAddress reports the address that later signs
        // transfers and messages.
        val hashedPrivateKeyBytes: ByteArray = org.web3j.crypto.Hash.sha256(privateKey.toByteArray())
        val formattedPrivKey = hashedPrivateKeyBytes.bytesToHex()
        // The 32-byte digest becomes 64 hex characters, the text form Credentials.create reads as
        // a private key.
        return Credentials.create(formattedPrivKey)
    }

    /**
     * Builds, signs and sends a contract call that moves request.amount of the token at
     * request.contractAddress to request.toAddress, returning the transaction hash on success.
     */
    override suspend fun transferTokens(request: TransferRequest): Either<AppError, Hash> {
        return try {
            // Web3 transfers require SDK 24 or higher.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                // message!! cannot fail because the exception is built with a message just above;
                // this path logs and returns a Left without touching the network.
                return IllegalStateException("Web3 transfer not supported for devices running SDK: ${Build.VERSION.SDK_INT}").run {
                    logger.logVerbose(LogFormatter.format(LogTag.Crypto, message!!))
                    Either.Left(CryptoError.EtherTransactionGeneralError(this))
                }
            }

            // Network calls run on the IO dispatcher.
            withContext(ioDispatcher) {
                val credentials = credentialsFrom(request.privateKey)

                logger.logDebug(
                    LogFormatter.format(
                        LogTag.Crypto,
                        "Transfer start, " +
                            "(from: ${credentials.address} to: ${request.toAddress.toDisplayString()}, contract: ${request.contractAddress.toDisplayString()})"
                    )
                )

                // Read on every transfer, so a changed RPC URL takes effect on the next call.
                val rpcUrl = getUserConfigurationValue.get(transactionConfig.rpcUrlConfigurationField)
                val web3j = Web3j.build(HttpService(rpcUrl))
                // Call data for methodName with one address and one uint256 argument; with the
                // default name this is the token's transfer(address,uint256) call.
                val function = FunctionEncoder.encode(
                    Function(
                        transactionConfig.methodName,
                        listOf(
                            Address(request.toAddress.removeHexPrefix()),
                            org.web3j.abi.datatypes.generated.Uint256(request.amount)
                        ),
                        emptyList()
                    )
                )

                val transactionManager = EtherTransactionManager(web3j, credentials)

                // The blocking get() runs on ioDispatcher because this whole block was switched
                // there.
                val ethGetGasPrice = web3j.ethGasPrice().sendAsync().get()
                val gasPrice = ethGetGasPrice.gasPrice

                // The node's current price doubled: a node price of 10 gwei hands 10 gwei and 20
                // gwei to the transaction manager.
                val gasPriceMax = gasPrice.multiply(BigInteger.valueOf(2))

                // The ether value is zero because the tokens move through the encoded call data
                // sent to the contract address.
                val transaction = transactionManager.sendTransaction(
                    transactionConfig.chainId,
                    gasPrice,
                    gasPriceMax,
                    transactionConfig.gasLimit,
                    request.contractAddress,
                    function,
                    BigInteger.ZERO,
                )

                when {
                    // The node's error message is logged and also handed back inside the Left.
                    transaction.hasError() -> {
                        logger.logVerbose(
                            LogFormatter.format(
                                LogTag.Crypto,
                                "Token transfer failed, (from: ${credentials.address} to: ${request.toAddress.toDisplayString()}, contract: ${request.contractAddress.toDisplayString()}) ${transaction.error.message}"
                            )
                        )

                        Either.Left(CryptoError.EtherTransactionFailure(transaction.error.message))
                    }
                    else -> {
                        logger.logDebug(
                            LogFormatter.format(
                                LogTag.Crypto,
                                "Token transfer successful, (" +
                                    "from: ${credentials.address} to: ${request.toAddress.toDisplayString()}, contract: ${request.contractAddress.toDisplayString()}, transaction: ${transaction.transactionHash}" +
                                    ")"
                            )
                        )

                        Either.Right(Hash(transaction.transactionHash.normalizeHash()))
                    }
                }
            }
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: java.lang.Exception) {
            logger.logVerbose(LogFormatter.format(LogTag.Crypto, "Transfer unexpected failure: $exception"))
            Either.Left(CryptoError.EtherTransactionGeneralError(exception))
        }
    }

    /**
     * Derives the address from the hashed key and passes it through
     * AddressUtils.toChecksumAddress; any exception along the way becomes
     * EtherAddressCreationError.
     */
    override fun createEtherAddress(privateKey: String): Either<AppError, EtherAddress> {
        return runCatching {
            val credentials = credentialsFrom(privateKey)
            val checksumAddress = AddressUtils.toChecksumAddress(credentials.address)
            Either.Right(EtherAddress(checksumAddress))
        }.getOrElse { error ->
            logger.logVerbose(LogFormatter.format(LogTag.Crypto, "Failed to generate Ether address"))
            return Either.Left(CryptoError.EtherAddressCreationError(error))
        }
    }

    /**
     * No receipt yet gives Pending, a receipt with status 0x1 gives Confirmed and any other status
     * value gives Cancelled. Below SDK N, or on any exception, the result is Unknown.
     */
    override fun getTransactionStatus(transactionHash: String): TransactionStatus {
        return try {
            val rpcUrl = getUserConfigurationValue.get(transactionConfig.rpcUrlConfigurationField)
            val web3j = Web3j.build(HttpService(rpcUrl))
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // send() blocks the calling thread; unlike transferTokens, this method does not
                // switch dispatchers itself.
                val receipt = web3j.ethGetTransactionReceipt(transactionHash).send()

                if (receipt.transactionReceipt.isPresent) {
                    val transactionReceipt = receipt.transactionReceipt.get()
                    if (transactionReceipt.status == "0x1") {
                        TransactionStatus.Confirmed
                    } else {
                        TransactionStatus.Cancelled
                    }
                } else {
                    TransactionStatus.Pending
                }
            } else {
                TransactionStatus.Unknown
            }
        } catch (exception: Exception) {
            logger.logVerbose(LogFormatter.format(LogTag.Crypto, exception.toString()))
            TransactionStatus.Unknown
        }
    }

    /**
     * Packs one entry per item and wraps their concatenation as the single bytes argument of
     * multiSend; an empty list gives an empty bytes argument.
     */
    override fun encodeMultiSend(
        contractAddress: Hash,
        items: ArrayList<MultiTransferParam>
    ): Either.Right<String> {
        // Each entry is the 1-byte leading value, the 20-byte target item.tokenAddres, a 32-byte
        // zero value, the 32-byte length and the call data: 1 + 20 + 32 + 32 + 68 = 153 bytes. The
        // parts are joined as hex text, so the address must be 40 hex characters without prefix
        // for the fields to line up.
        val searchTransactions = items.joinToString("") { item ->
            val safeToAddress = item.tokenAddres.removeHexPrefix()

            // The value of the transaction
            val sendValue = "0000000000000000000000000000000000000000000000000000000000000000"

            // Data Length - Bytes
            val sendDataByteLength = "0000000000000000000000000000000000000000000000000000000000000044"

            // Leading byte of each packed entry
            val transferSelector = "00"

            val amount = item.amount
            // Each call transfers item.amount to contractAddress; its encoding is a 4-byte
            // selector plus two 32-byte words, 68 bytes, which is the 0x44 in the length field.
            // The 0x prefix is dropped so the entry stays plain hex.
            val encodedFunction = FunctionEncoder.encode(
                Function(
                    "transfer",
                    listOf(
                        Address(contractAddress.removeHexPrefix()),
                        Uint256(amount)
                    ),
                    emptyList()
                )
            ).replace("0x", "")
            "$transferSelector$safeToAddress$sendValue$sendDataByteLength$encodedFunction"
        }
        return Either.Right(
            FunctionEncoder.encode(
                Function(
                    "multiSend", listOf(org.web3j.abi.datatypes.DynamicBytes(searchTransactions.hexToBytes())), emptyList()
                )
            )
        )
    }

    /**
     * Rejects an empty address up front; otherwise returns hex call data for
     * transfer(address,uint256), which is neither signed nor sent here.
     */
    override fun encodeTransfer(toAddress: Hash, amount: BigInteger): Either<AppError, String> {
        if (toAddress.isEmptyValue()) return Either.Left(CryptoError.EmptyEtherAddress)
        val function = FunctionEncoder.encode(
            Function(
                "transfer",
                listOf(
                    Address(toAddress.removeHexPrefix()),
                    org.web3j.abi.datatypes.generated.Uint256(amount)
                ),
                emptyList()
            )
        )

        return Either.Right(function)
    }

    /**
     * Generates a new random key pair and returns only the private key as base-16 text.
     * toString(16) writes no leading zeros, so a key with a small leading byte yields fewer than
     * 64 characters.
     */
    override fun createPrivateKey(): Either<AppError, String> {
        return runCatching {
            val privateKeyHex = Keys.createEcKeyPair().privateKey.toString(16)
            Either.Right(privateKeyHex)
        }.getOrElse { error ->
            logger.logVerbose(LogFormatter.format(LogTag.Crypto, "Failed to generate private key: $error"))
            return Either.Left(CryptoError.PrivateKeyCreationError(error))
        }
    }

    /**
     * Signs the UTF-8 bytes of the message, which this web3j overload hashes before signing, and
     * returns r, s and v back to back: 32 + 32 + 1 = 65 bytes, or 130 hex characters.
     */
    override fun signMessage(message: String, privateKey: String): Either.Right<String> {
        val credentials = credentialsFrom(privateKey)
        val signatureData = Sign.signMessage(message.toByteArray(), credentials.ecKeyPair)
        val signatureAsHex = ByteBuffer.allocate(signatureData.r.size + signatureData.s.size + 1)
            .put(signatureData.r).put(signatureData.s).put(signatureData.v).array().encodeHex()
        return Either.Right(signatureAsHex)
    }

    // The decoded bytes are signed as they are, without hashing.
    override fun signHexMessage(message: String, privateKey: String): Either.Right<String> {
        val credentials = credentialsFrom(privateKey)
        val signature = Sign.signMessage(message.removePrefix("0x").hexToBytes(), credentials.ecKeyPair, false)
        // Same r, s, v layout as signMessage, built by array concatenation instead of a
        // ByteBuffer.
        val signatureAsHex =
            (signature.r + signature.s + signature.v).encodeHex()
        return Either.Right(signatureAsHex)
    }

    /**
     * Fills the single-swap parameter struct with prefix-free addresses, the deadline as an
     * integer and a price limit of zero, then encodes exactInputSingle with that struct as its
     * only argument.
     */
    override fun encodeExactInputSwap(swap: Swap): Either.Right<String> {
        val data = ExactInputSingleParams(
            tokenIn = swap.tokenIn.removeHexPrefix(),
            tokenOut = swap.tokenOut.removeHexPrefix(),
            fee = swap.fee,
            recipient = swap.recipient.removeHexPrefix(),
            deadline = swap.deadline.value.toBigInteger(),
            amountIn = swap.amountIn,
            amountOutMinimum = swap.amountOutMinimum,
            sqrtPriceLimitX96 = BigInteger.ZERO
        )
        return Either.Right(
            FunctionEncoder.encode(Function("exactInputSingle", listOf(data), emptyList()))
        )
    }

    override fun signChallenge(challenge: String, privateKey: String): Either.Right<String> {
        val credentials = credentialsFrom(privateKey)
        // Unlike signMessage, signPrefixedMessage prepends the standard Ethereum signed-message
        // prefix and the message length before hashing; the output keeps the same 65-byte r, s, v
        // layout.
        val signatureData = Sign.signPrefixedMessage(challenge.toByteArray(), credentials.ecKeyPair)
        val signatureAsHex = ByteBuffer.allocate(signatureData.r.size + signatureData.s.size + 1)
            .put(signatureData.r).put(signatureData.s).put(signatureData.v).array().encodeHex()
        return Either.Right(signatureAsHex)
    }
}
