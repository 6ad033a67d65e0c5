package backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import org.web3j.abi.FunctionReturnDecoder
import org.web3j.abi.TypeReference
import org.web3j.abi.datatypes.Address
import org.web3j.abi.datatypes.Type
import org.web3j.abi.datatypes.generated.Uint256
import org.web3j.crypto.Hash
import org.web3j.crypto.Keys
import org.web3j.crypto.Sign
import org.web3j.utils.Numeric
import java.math.BigInteger

// Part of the backend stand-in (stubs/backend, see BackendStandIn): sends, their status and the activity list.

/**
 * Sending tokens between wallets and the records the activity shows, over [Ledger]'s transfers.
 * - `ResolveIntoPublicKeys(phoneNumbers, ens)`: the users of those phone numbers or usernames
 *   (a user's `lanbetorTag`, before the name's first dot): FOUND with the wallet when the user is
 *   discoverable by phone number, else PRIVATE_ACCOUNT; unknown ones NOT_FOUND.
 * - `ResolveIntoPhoneNumbers(walletAddresses)`: each address's user as above (the phone number
 *   only when discoverable); an address of no user is NOT_FOUND, an outside wallet.
 * - `PrepareTransactionMutation(encodedTransaction, tokenContract, ...)`: the hash the caller's
 *   key signs, of the caller's wallet, the contract, the call data and the wallet's send count.
 * - `SendTransactionMutation(..., signature)`: the signature must recover to the caller's key over
 *   that hash; the call data (ERC-20 transfer(to, amount)) is decoded and the amount moved from
 *   the caller's wallet to `to` ([Ledger.transfer], which refuses more than the balance); one with a
 *   `merchantTransaction` is a mobile money withdrawal through that merchant ([Merchants.withdrawal]).
 * - `TransactionStatusQuery(transactionId)`: the transfer's status; a pending one is mined by the
 *   next ask (the first ask answers pending).
 * - `TransactionsActivityQuery(limit, offset)`, `TokenTransactionsActivityQuery(limit)`: the
 *   caller's transfers, newest first; `CryptoTokenTransactionIdsQuery(limit, excludedTokenSymbols)`
 *   their ids; `PendingTransactionsQuery`, `LastPendingTransactionForToken(tokenSymbol, userId)`:
 *   the pending ones.
 * - `GET /qr/...` (the configuration's QR_CODE_BASE_URL): a PNG of the QR code of the requested URL.
 */
class Payments(backend: BackendStandIn) : Area(backend) {
    private val ledger get() = backend.area<Ledger>()
    private val session get() = backend.area<Session>()
    private val asked = java.util.Collections.synchronizedSet(mutableSetOf<String>())

    init {
        backend.graphql("ResolveIntoPublicKeys") { call ->
            val phones = call.list("phoneNumbers").map { phone -> resolved(session.allUsers.firstOrNull { it["phoneNumber"]?.asText()?.replace(" ", "") == phone.replace(" ", "") }, "phoneNumber" to phone) }
            val names = call.list("ens").map { name ->
                resolved(session.allUsers.firstOrNull { it["lanbetorTag"]?.asText()?.equals(name.substringBefore('.'), true) == true }, "ens" to name)
            }
            obj("resolveIntoPublicKeys" to phones + names)
        }
        backend.graphql("ResolveIntoPhoneNumbers") { call ->
            obj("resolveIntoPhoneNumbers" to call.list("walletAddresses").map { address ->
                session.userByAddress(address)?.let { resolved(it, "publicKey" to it["publicKeyId"]) }
                    ?: obj("walletAddress" to address, "status" to "NOT_FOUND")
            })
        }
        backend.graphql("PrepareTransactionMutation") { call ->
            obj("prepareTransaction" to obj("hash" to Numeric.toHexString(txHash(call))))
        }
        backend.graphql("SendTransactionMutation") { call ->
            val user = call.user()
            val hash = txHash(call)
            val signature = Numeric.hexStringToByteArray(call.string("signature"))
            val signer = runCatching {
                val v = signature[64].let { if (it < 27) (it + 27).toByte() else it }
                "0x" + Keys.getAddress(Sign.signedMessageHashToKey(hash, Sign.SignatureData(v, signature.copyOfRange(0, 32), signature.copyOfRange(32, 64))))
            }.getOrNull()
            if (!signer.equals(user.eoaAddress, true)) throw BackendError("INPUT_VALIDATION", "the signature is not of the wallet's owner")
            if (call.string("tokenContract").equals(backend.area<Swaps>().router, true)) return@graphql obj("sendTransaction" to obj("transactionId" to backend.area<Swaps>().send(user, call.string("encodedTransaction"))))
            val token = ledger.token(call.string("tokenContract")) ?: throw BackendError("INPUT_VALIDATION", "unknown token contract")
            val data = call.string("encodedTransaction")
            if (!data.startsWith("0xa9059cbb")) throw BackendError("INPUT_VALIDATION", "not a token transfer")
            @Suppress("UNCHECKED_CAST")
            val types = listOf(TypeReference.create(Address::class.java), TypeReference.create(Uint256::class.java)) as List<TypeReference<Type<*>>>
            val (to, raw) = FunctionReturnDecoder.decode(data.substring(10), types)
            val transfer = backend.area<Merchants>().withdrawal(user.id, call.variables["merchantTransaction"] as? JsonObject, to.value as String) {
                ledger.transfer(token, user.walletAddress, Keys.toChecksumAddress(to.value as String), raw.value as BigInteger, "transfer") }
            obj("sendTransaction" to obj("transactionId" to transfer.id))
        }
        backend.graphql("TransactionStatusQuery") { call ->
            val id = call.string("transactionId")
            obj("transaction" to ledger.transfers.filter { it.id == id }.map { transfer ->
                val status = transfer.status.lowercase()
                if (transfer.status == "PENDING" && !asked.add(id)) transfer.status = "MINED"
                obj("status" to status)
            })
        }
        backend.graphql("TransactionsActivityQuery") { call ->
            obj("transaction" to history(call).drop(call.int("offset")).take(call.int("limit")).map(::body))
        }
        backend.graphql("TokenTransactionsActivityQuery") { call ->
            obj("transaction" to history(call).take(call.int("limit")).map(::body))
        }
        backend.graphql("CryptoTokenTransactionIdsQuery") { call ->
            val excluded = call.list("excludedTokenSymbols")
            obj("transaction" to history(call).filter { it.token.symbol !in excluded }.take(call.int("limit")).map { obj("id" to it.id) })
        }
        backend.graphql("PendingTransactionsQuery") { call ->
            obj("transaction" to history(call).filter { it.status == "PENDING" }.map { obj("transactionId" to it.id, "status" to "pending") })
        }
        // The QR code image of the app configuration's QR_CODE_BASE_URL (receive's own code): the requested URL, encoded.
        backend.image("/qr/") { url ->
            val matrix = com.google.zxing.qrcode.QRCodeWriter().encode(url, com.google.zxing.BarcodeFormat.QR_CODE, 256, 256)
            val image = java.awt.image.BufferedImage(256, 256, java.awt.image.BufferedImage.TYPE_INT_RGB)
            for (x in 0 until 256) for (y in 0 until 256) image.setRGB(x, y, if (matrix[x, y]) 0 else 0xFFFFFF)
            java.io.ByteArrayOutputStream().also { javax.imageio.ImageIO.write(image, "png", it) }.toByteArray()
        }
        backend.graphql("LastPendingTransactionForToken") { call ->
            val wallet = session.allUsers.firstOrNull { it.id == call.string("userId") }?.walletAddress
            obj("transaction" to history(call).filter { it.status == "PENDING" && it.from.equals(wallet, true) && it.token.symbol == call.string("tokenSymbol") }.take(1).map {
                obj("amountUsd" to usd(it), "type" to it.kind, "subtype" to null, "toTokenExpanded" to obj("symbol" to it.token.symbol), "transactionId" to it.id)
            })
        }
    }

    private fun Call.list(name: String): List<String> = (variables[name] as? JsonArray).orEmpty().mapNotNull { it.asText() }

    private fun Call.int(name: String): Int = string(name).toInt()

    /** A user's resolution: FOUND (with the phone number) when discoverable, else PRIVATE_ACCOUNT; no user: NOT_FOUND. */
    private fun resolved(user: User?, key: Pair<String, Any?>): JsonElement = when {
        user == null -> obj(key, "status" to "NOT_FOUND")
        user["isDiscoverableByPhoneNumber"]?.asText() == "true" -> obj("phoneNumber" to user["phoneNumber"], key, "walletAddress" to user.walletAddress, "status" to "FOUND")
        else -> obj(key, "walletAddress" to user.walletAddress, "status" to "PRIVATE_ACCOUNT")
    }

    /** The hash a send of this call data signs: of the caller's wallet, the contract, the data and the wallet's sends so far. */
    private fun txHash(call: Call): ByteArray {
        val wallet = call.user().walletAddress
        val sends = ledger.transfers.count { it.from.equals(wallet, true) }
        return Hash.sha3("$wallet:${call.string("tokenContract")}:${call.string("encodedTransaction")}:$sends".lowercase().toByteArray())
    }

    private fun history(call: Call): List<Transfer> = ledger.history(call.user().walletAddress)

    private fun usd(transfer: Transfer) = transfer.token.amount(transfer.raw).multiply(transfer.token.price).setScale(2, java.math.RoundingMode.HALF_UP).toPlainString()

    /** A transfer as the activity's TransactionBody fragment reads it (amount in raw units). */
    private fun body(transfer: Transfer): JsonElement {
        fun token(token: Token) = obj(
            "__typename" to "token", "name" to token.json.text("name"), "decimals" to token.decimals,
            "symbol" to token.symbol, "iconHexa" to "", "iconHexaV2" to "", "primary" to token.address,
        )
        // A swap: what the wallet paid (amount, tokenExpanded) and what it got (toTokenAmount, toTokenExpanded).
        val paid = backend.area<Swaps>().paid[transfer.id] ?: transfer
        return obj(
            "__typename" to "transaction", "id" to transfer.id, "amount" to paid.raw.toString(), "toTokenAmount" to transfer.raw.toString(),
            "amountUsd" to usd(transfer), "createdAt" to transfer.createdAt, "fee" to "0", "fromWalletAddress" to transfer.from,
            "toWalletAddress" to transfer.to, "status" to transfer.status.lowercase(), "transactionHash" to transfer.hash,
            "type" to transfer.kind, "subtype" to null, "fromUserId" to transfer.from?.let { session.userByAddress(it)?.id },
            "toUserId" to transfer.to?.let { session.userByAddress(it)?.id }, "network" to "optimism", "tokenExpanded" to token(paid.token), "toTokenExpanded" to token(transfer.token),
        )
    }
}
