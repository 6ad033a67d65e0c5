package backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import java.math.BigDecimal
import java.math.RoundingMode
import java.time.Instant
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

// Part of the backend stand-in (stubs/backend, see BackendStandIn): the P2P merchants (agents) of the fiat deposits.

/**
 * The P2P merchants of each country (seed "merchants", by country code; their deposit limits in
 * the country's currency, their withdraw limits in USDC) and the users' merchant transactions; rates of one USDC in each currency
 * (seed "fiatRates"; a currency without one is described with none), commissions from the country's processor (seed "processors").
 * - `DorbeFenMerchantsQuery(country)`: the country's merchants;
 * - `DepositDescribeMerchantTransactionQuery(currency, currencyCrypto, amount)`: the USDC an amount
 *   buys at the rate, less the processor's deposit commission (below or above its threshold);
 *   `DescribeMerchantTransactionQuery(currency, currencyCrypto, amountCrypto)`: the fiat a USDC
 *   amount gives, less the withdraw commission;
 * - `InsertMerchantTransaction(...)`: the caller's transaction with a merchant of that currency's
 *   country, pending until the merchant confirms it ([confirm]);
 * - `PendingMerchantTransaction(type)`: the caller's unconfirmed transactions of that type;
 * - a withdrawal: the send to the merchant's wallet with its `merchantTransaction` ([withdrawal]);
 * - `GenerateWebViewAccessToken(flow)`: an access token for the web app of that role (an hour).
 */
class Merchants(backend: BackendStandIn) : Area(backend) {
    class Tx(val user: String, val merchant: JsonObject, val json: JsonObject) {
        val id: String = UUID.randomUUID().toString()
        var confirmedAt: String? = null
    }

    private val merchants = backend.seed("merchants") as? JsonObject ?: JsonObject(emptyMap())
    /** One USDC in each currency; a currency without one is described with no description (no rate). */
    val rates: MutableMap<String, JsonElement> = java.util.concurrent.ConcurrentHashMap(backend.seed("fiatRates") as? JsonObject ?: JsonObject(emptyMap()))
    private val processors = backend.seed("processors") as? JsonObject ?: JsonObject(emptyMap())
    val transactions: MutableList<Tx> = CopyOnWriteArrayList()
    val webTokens: MutableMap<String, String> = java.util.concurrent.ConcurrentHashMap()

    /**
     * A send that pays a merchant for a mobile money withdrawal ([json], the send's
     * `merchantTransaction`): the merchant must be one of that currency's country and the send go to
     * its wallet ([to]); the withdrawal is recorded, pending until the merchant pays it out, once
     * [send] has moved the tokens.
     */
    fun <T> withdrawal(user: String, json: JsonObject?, to: String, send: () -> T): T {
        if (json == null) return send()
        val merchant = of(country(json.text("currency")!!)).firstOrNull { it.text("userId") == json.text("merchantUserId") }
            ?.takeIf { it.text("walletAddress").equals(to, true) } ?: throw BackendError("INPUT_VALIDATION", "no such merchant")
        return send().also { transactions += Tx(user, merchant, json) }
    }

    /** The merchant confirms the transaction: it is pending no more. */
    fun confirm(tx: Tx) { tx.confirmedAt = Instant.now().toString() }

    private fun of(country: String) = (merchants[country.uppercase()] as? JsonArray).orEmpty().map { it.asObject() }

    /** The country whose processor takes [currency]. */
    private fun country(currency: String) = processors.entries.firstOrNull { it.value.asObject().text("currencyAbbreviation") == currency }?.key
        ?: throw BackendError("INPUT_VALIDATION", "no processor takes $currency")

    /** One USDC in [currency], and the processor's [kind] commission (percent) for a fiat [amount]; null: no rate. */
    private fun terms(currency: String, kind: String, amount: BigDecimal): Pair<BigDecimal, BigDecimal>? {
        val commission = processors[country(currency)]!!.asObject()[kind]!!.asObject()
        val band = if (amount < BigDecimal(commission.text("threshold")!!)) "belowThreshold" else "aboveThreshold"
        return BigDecimal(rates[currency]?.asText() ?: return null) to BigDecimal(commission.text(band)!!)
    }

    init {
        backend.graphql("DorbeFenMerchantsQuery") { call ->
            call.user()
            obj("agentProfile" to of(call.string("country")).map { JsonObject(it + obj("__typename" to "agentProfile")) })
        }
        backend.graphql("DepositDescribeMerchantTransactionQuery") { call ->
            call.user()
            val currency = call.string("currency")
            val amount = BigDecimal(call.string("amount"))
            val (rate, percent) = terms(currency, "commissionDeposit", amount) ?: return@graphql obj("describeMerchantTransaction" to null)
            val crypto = amount.divide(rate, 6, RoundingMode.HALF_UP)
            obj("describeMerchantTransaction" to obj(
                "currencyCrypto" to call.string("currencyCrypto"), "currency" to currency, "commissionRate" to percent.toPlainString(),
                "amount" to amount.stripTrailingZeros().toPlainString(), "exchangeRate" to rate.toPlainString(), "amountCrypto" to crypto.toPlainString(),
                "amountCryptoDeducted" to (crypto * (BigDecimal.ONE - percent.movePointLeft(2))).setScale(6, RoundingMode.HALF_UP).toPlainString(),
            ))
        }
        backend.graphql("DescribeMerchantTransactionQuery") { call ->
            call.user()
            val currency = call.string("currency")
            val crypto = BigDecimal(call.string("amountCrypto"))
            val rate = terms(currency, "commissionWithdraw", BigDecimal.ZERO)?.first ?: return@graphql obj("describeMerchantTransaction" to null)
            val amount = (crypto * rate).setScale(2, RoundingMode.HALF_UP)
            val percent = terms(currency, "commissionWithdraw", amount)!!.second
            obj("describeMerchantTransaction" to obj(
                "currencyCrypto" to call.string("currencyCrypto"), "currency" to currency, "commissionRate" to percent.toPlainString(),
                "amountCrypto" to crypto.toPlainString(), "amount" to amount.toPlainString(), "exchangeRate" to rate.toPlainString(),
                "amountDeducted" to (amount * (BigDecimal.ONE - percent.movePointLeft(2))).setScale(2, RoundingMode.HALF_UP).toPlainString(),
            ))
        }
        backend.graphql("InsertMerchantTransaction") { call ->
            val user = call.user()
            val merchant = of(country(call.string("currency"))).firstOrNull { it.text("userId") == call.string("merchantUserId") }
                ?: throw BackendError("INPUT_VALIDATION", "no such merchant")
            transactions += Tx(user.id, merchant, JsonObject(call.variables))
            obj("insert_merchantTransaction" to obj("affected_rows" to 1))
        }
        backend.graphql("PendingMerchantTransaction") { call ->
            val user = call.user()
            obj("merchantTransaction" to transactions.filter { it.user == user.id && it.confirmedAt == null && it.json.text("type") == call.string("type") }.map {
                obj("amount" to it.json.text("amount"), "confirmationCode" to it.json.text("confirmationCode"), "currency" to it.json.text("currency"),
                    "merchant" to obj("agentProfile" to listOf("publicPhone", "displayName", "isVerified").associateWith { k -> it.merchant[k] }))
            })
        }
        backend.graphql("GenerateWebViewAccessToken") { call ->
            val user = call.user()
            val token = UUID.randomUUID().toString().also { webTokens[it] = user.id }
            obj("generateWebViewAuthToken" to obj("accessToken" to token, "accessTokenExpiresAt" to Instant.now().plusSeconds(3600).toString()))
        }
    }
}
