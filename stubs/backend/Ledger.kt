package backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import java.math.BigDecimal
import java.math.BigInteger
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

// Part of the backend stand-in (stubs/backend, see BackendStandIn): tokens, balances and transfers.

/** A token of the seed data's "tokens": its contract [address], [symbol], [decimals] and USD [price]; [json] is the whole entry. */
class Token(val json: JsonObject) {
    val address: String = json.text("address")!!
    val symbol: String = json.text("symbol")!!
    val decimals: Int = json.text("decimals")!!.toInt()
    val price: BigDecimal = BigDecimal(json.text("price") ?: "0")

    fun raw(amount: BigDecimal): BigInteger = amount.movePointRight(decimals).toBigInteger()
    fun amount(raw: BigInteger): BigDecimal = BigDecimal(raw, decimals)
}

/** A movement of [raw] units of [token] from [from] to [to] (either may be null: minted or burnt). */
class Transfer(
    val token: Token, val from: String?, val to: String?, val raw: BigInteger, val kind: String,
    val id: String = UUID.randomUUID().toString(), val hash: String = "0x" + UUID.randomUUID().toString().replace("-", "").repeat(2),
    val createdAt: String = now(),
) {
    /** PENDING until the area that made it marks it MINED or FAILED. */
    @Volatile var status: String = "PENDING"
}

/**
 * The tokens the backend knows (seed "tokens"), each wallet's balances, and every transfer made.
 * A wallet seen for the first time gets the seed's "newWalletBalances" (token symbol to amount),
 * as a new user of the seed data starts with them. Balances change only through [transfer], so the
 * areas that send, claim or swap keep every wallet's balance and its history together.
 */
class Ledger(backend: BackendStandIn) : Area(backend) {
    val tokens: List<Token> = (backend.seed("tokens") as? JsonArray).orEmpty().map { Token(it.asObject()) }
    private val balances = ConcurrentHashMap<String, MutableMap<String, BigInteger>>()
    val transfers: MutableList<Transfer> = java.util.Collections.synchronizedList(mutableListOf())

    /** The token of contract address or symbol [key]. */
    fun token(key: String): Token? = tokens.firstOrNull { it.address.equals(key, true) || it.symbol.equals(key, true) }

    /** [wallet]'s raw balances by token address (lower case). */
    fun balances(wallet: String): MutableMap<String, BigInteger> = balances.computeIfAbsent(wallet.lowercase()) {
        val seed = backend.seed("newWalletBalances") as? JsonObject ?: JsonObject(emptyMap())
        ConcurrentHashMap(seed.mapNotNull { (symbol, amount) ->
            token(symbol)?.let { it.address.lowercase() to it.raw(BigDecimal(amount.asText())) }
        }.toMap())
    }

    fun balance(wallet: String, token: Token): BigInteger = balances(wallet)[token.address.lowercase()] ?: BigInteger.ZERO

    /** Moves [raw] of [token]; a sender without that much is refused and nothing moves. */
    fun transfer(token: Token, from: String?, to: String?, raw: BigInteger, kind: String): Transfer = synchronized(this) {
        if (from != null && balance(from, token) < raw) throw BackendError("INPUT_VALIDATION", "insufficient ${token.symbol} balance")
        from?.let { balances(it).merge(token.address.lowercase(), raw.negate(), BigInteger::add) }
        to?.let { balances(it).merge(token.address.lowercase(), raw, BigInteger::add) }
        Transfer(token, from, to, raw, kind).also { transfers += it }
    }

    /** The transfers [wallet] sent or received, newest first. */
    fun history(wallet: String): List<Transfer> =
        transfers.filter { it.from.equals(wallet, true) || it.to.equals(wallet, true) }.reversed()
}
