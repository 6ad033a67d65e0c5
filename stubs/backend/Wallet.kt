package backend

import kotlinx.serialization.json.JsonElement
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap
import javax.imageio.ImageIO

// Part of the backend stand-in (stubs/backend, see BackendStandIn): the wallet tab's tokens, prices and metrics.

/**
 * The wallet's tokens and prices, read from [Ledger] (balances per wallet, seed "tokens" with their
 * prices), so that transfers and claims of other areas show here.
 * - `WalletTokensQuery(network)`: the caller's smart wallet on Optimism (Polygon holds nothing
 *   here); `EoaWalletTokensQuery`: the caller's signing address (nothing: the app's sign-up keeps
 *   the funds in the smart wallet, so no legacy migration is due). Every seeded token with the
 *   wallet's balance (zero too: the buy list offers them, the sell list says "No balance"), each
 *   valued at its price, and the total in USD.
 * - `GetWalletBalancesWordlcoinLastPrice`: WLD's price. `TokenDetailsQuery(token, interval,
 *   network)`, `AllTokenStatsQuery(token)`, `PrireTiaQuery(address, interval, network)`: a token (by
 *   symbol or address) with its statistics: a price history of the interval that ends at the price
 *   and moves by the token's "priceChangePercent", market cap and volume from its
 *   "circulatingSupply" and "volume"; and the token's drops, as the caller stands in each (Grants).
 * - `IsTokenFavourite(token)`, `UpdateTokenFavourite(token, isFavourite)`: the caller's favourite
 *   tokens by symbol. `SetPriceAlertNotification(toggle)`: the caller's isPriceAlertNotificationsEnabled,
 *   which Me reads back.
 * - `MarbleQuery(seed)`: a one-colour PNG (data URI) and colours of the seed.
 * - `LanbetorMetricsQuery`: the network figure the app knows, verified humans (users with
 *   verifiedAt); `LanbetorUsersCountQuery`: the count of users. [metricsDown] refuses the metrics.
 */
class Wallet(backend: BackendStandIn) : Area(backend) {
    private val ledger get() = backend.area<Ledger>()
    private val session get() = backend.area<Session>()
    private val favourites = ConcurrentHashMap<String, MutableSet<String>>()

    /** While set, the metrics query is refused as a backend outage would. */
    @Volatile var metricsDown = false

    init {
        backend.graphql("WalletTokensQuery") { call ->
            val user = call.user()
            obj("getWalletBalances" to balances(user.walletAddress, held = call.string("network") == "optimism"))
        }
        backend.graphql("EoaWalletTokensQuery") { call -> obj("alchemyGetBalances" to balances(call.user().eoaAddress, held = false)) }
        backend.graphql("GetWalletBalancesWordlcoinLastPrice") { _ ->
            obj("getWalletBalances" to obj("tokenBalances" to listOf(obj("price" to obj("lastPrice" to token("WLD").price.toPlainString())))))
        }
        backend.graphql("TokenDetailsQuery") { call ->
            val token = token(call.string("token"))
            val wallet = call.user().walletAddress
            obj(
                "drops" to backend.area<Grants>().tokenDrops(call.user(), token.symbol),
                "balance" to obj("tokenBalances" to listOf(balance(token, ledger.balance(wallet, token)))),
                "stats" to stats(token, call.string("interval")),
            )
        }
        backend.graphql("AllTokenStatsQuery") { call ->
            val token = token(call.string("token"))
            obj(*listOf("hourly", "daily", "weekly", "monthly", "yearly").map { "stats" + it.replaceFirstChar(Char::uppercase) to stats(token, it) }.toTypedArray())
        }
        backend.graphql("PrireTiaQuery") { call -> obj("coinStatistics" to stats(token(call.string("address")), call.string("interval"))) }
        backend.graphql("IsTokenFavourite") { call ->
            val symbol = token(call.string("token")).symbol
            obj("userToken" to if (symbol in favouritesOf(call.user())) listOf(obj("isFavourite" to true)) else emptyList())
        }
        backend.graphql("UpdateTokenFavourite") { call ->
            val symbol = token(call.string("token")).symbol
            favouritesOf(call.user()).apply { if (call.string("isFavourite").toBoolean()) add(symbol) else remove(symbol) }
            obj("setIsFavourite" to obj("success" to true))
        }
        backend.graphql("SetPriceAlertNotification") { call ->
            val user = call.user()
            user["isPriceAlertNotificationsEnabled"] = call.string("toggle").toBoolean()
            obj("update_user" to obj("returning" to listOf(obj("id" to user.id))))
        }
        backend.graphql("MarbleQuery") { call ->
            val seed = call.string("seed").hashCode()
            val colors = listOf(seed, seed shr 8).map { Color(it and 0xFFFFFF) }
            obj("marble" to obj("marble" to "data:image/png;base64," + png(colors[0]), "colors" to colors.map { "#%06X".format(it.rgb and 0xFFFFFF) }))
        }
        backend.graphql("LanbetorUsersCountQuery") { _ -> obj("vestingActivationsFeed" to listOf(obj("count" to session.allUsers.size))) }
        backend.graphql("LanbetorMetricsQuery") { _ ->
            if (metricsDown) throw BackendError("INTERNAL_SERVER_ERROR", "metrics are unavailable")
            val figures = listOf("verifiedHumans_counter" to session.allUsers.count { it["verifiedAt"]?.asText() != null })
            obj(
                "currentNetworkData" to figures.map { (name, value) ->
                    obj("__typename" to "metricsCurrent", "name" to name, "title" to null, "value" to value.toString(), "country" to null,
                        "changeRate" to 0.0, "type" to "NETWORK_STATS", "updatedAt" to now())
                },
                "currentVerificationData" to emptyList<Any>(),
                "historicalNetworkData" to emptyList<Any>(),
                "historicalVerificationData" to emptyList<Any>(),
            )
        }
    }

    private fun favouritesOf(user: User) = favourites.computeIfAbsent(user.id) { ConcurrentHashMap.newKeySet() }

    private fun token(key: String): Token = ledger.token(key) ?: throw BackendError("INPUT_VALIDATION", "unknown token $key")

    /** The seeded tokens with the wallet's balance of each (zero too), valued at their prices (none when not [held] on that network). */
    private fun balances(wallet: String, held: Boolean = true): JsonElement {
        val tokens = if (held) ledger.tokens.map { it to ledger.balance(wallet, it) } else emptyList()
        val total = tokens.fold(BigDecimal.ZERO) { sum, (token, raw) -> sum + token.amount(raw) * token.price }
        return obj(
            "address" to wallet, "totalAmountInUSD" to total.setScale(2, RoundingMode.HALF_UP).toPlainString(),
            "tokenBalances" to tokens.map { (token, raw) -> balance(token, raw) },
        )
    }

    /** The BalanceFields of [raw] units of [token]. */
    private fun balance(token: Token, raw: java.math.BigInteger): JsonElement {
        val amount = token.amount(raw)
        val meta = listOf("name", "symbol", "primaryColor", "secondaryColor", "description").associateWith { token.json.text(it) }
        return obj(
            "__typename" to "tokenBalance", "address" to token.address, "amountRaw" to raw.toString(),
            "amount" to amount.stripTrailingZeros().toPlainString(), "decimals" to token.decimals, "isAvailable" to true,
            "amountInUSD" to (amount * token.price).setScale(2, RoundingMode.HALF_UP).toPlainString(),
            "meta" to meta + ("iconHexa" to ""),
            "price" to obj("lastPrice" to token.price.toPlainString(), "priceChangePercent" to change(token).movePointLeft(2).toPlainString()),
        )
    }

    /** TokenStatsFields of [token] over [period] ("hourly" ... "yearly"): eight points ending at today's price. */
    private fun stats(token: Token, period: String): JsonElement {
        val seconds = mapOf("hourly" to 3600L, "daily" to 86_400L, "weekly" to 604_800L, "monthly" to 2_592_000L).getOrDefault(period, 31_536_000L)
        val change = change(token)
        val start = token.price.divide(BigDecimal.ONE + change.movePointLeft(2), MathContext.DECIMAL64)
        val history = (0..7).map { i ->
            val price = start + (token.price - start) * BigDecimal(i).divide(BigDecimal(7), MathContext.DECIMAL64)
            obj("priceInUsd" to price.setScale(4, RoundingMode.HALF_UP).toPlainString(), "timestamp" to now(seconds * (i - 7) / 7))
        }
        val supply = BigDecimal(token.json.text("circulatingSupply") ?: "0")
        return obj(
            "__typename" to "TokenStats", "history" to history, "circulatingSupply" to supply.toPlainString(),
            "volume" to obj("value" to (token.json.text("volume") ?: "0"), "percentage" to change.toPlainString()),
            "marketCap" to obj("value" to (supply * token.price).toPlainString(), "percentage" to change.toPlainString()),
            "currentPrice" to obj("value" to token.price.toPlainString(), "percentChange" to change.toPlainString()),
        )
    }

    /** The token's price change over the day in percent (seed "priceChangePercent"); a balance carries it as a fraction. */
    private fun change(token: Token) = BigDecimal(token.json.text("priceChangePercent") ?: "0")

    private fun png(color: Color): String {
        val image = BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB).apply { createGraphics().run { this.color = color; fillRect(0, 0, 8, 8) } }
        return Base64.getEncoder().encodeToString(ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray())
    }
}
