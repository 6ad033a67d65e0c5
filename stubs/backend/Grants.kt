package backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import java.math.BigDecimal
import java.time.OffsetDateTime
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

// Part of the backend stand-in (stubs/backend, see BackendStandIn): grants, the welcome grant and drops.

/**
 * Grants (seed "grants": each with its start and end as days from the stand-in's start), the
 * users' grant transactions, the welcome grant (seed "welcomeGrant") and the drops (seed "drops").
 * The welcome grant's amount and the vesting history are answered in units of 1e-9, as the app reads them. A claim credits the grant's WLD to the caller's wallet through [Ledger]; only a verified user
 * (Me's `verifiedAt` set) may claim, an unverified one may reserve the current grant instead,
 * and claims it once verified.
 * - `FetchAllGrants`, `AllGrantAndPointTransactions`, `GrantAndPointTransactionsFor(grantId)`,
 *   `FetchCurrentGrant(date)`, `GenesisGrantId(date)`, `UserVestingHistoryQuery`;
 * - `ClaimGrant(grantId)`, `ReserveGrant`, `ClaimOrReservePoints` (claims when verified, else
 *   reserves), `ClaimWelcomeGrant` (once a cool-down);
 * - `DropsQuery`, `EnrollToAirdrop(dropId)`, `SoltaRex(extNullifier, ...)` (a level's reward,
 *   once, to an enrolled user); a level whose lesson was finished ([complete]) is completed and
 *   unclaimed until then.
 */
class Grants(backend: BackendStandIn) : Area(backend) {
    private class Tx(val user: String, val grantId: String?, val type: String, val amount: String, val id: String = UUID.randomUUID().toString()) {
        var status = "mined"
        var updatedAt = now()
    }

    private val started = OffsetDateTime.now(java.time.ZoneOffset.UTC)
    private val grants: List<JsonObject> = (backend.seed("grants") as? JsonArray).orEmpty().map { seed ->
        val grant = seed.asObject()
        JsonObject(grant - "startDays" - "endDays" + obj(
            "dateStart" to started.plusDays(grant.text("startDays")!!.toLong()).toString(),
            "dateEnd" to started.plusDays(grant.text("endDays")!!.toLong()).toString(),
        ))
    }
    private val welcome = backend.seed("welcomeGrant")?.asObject() ?: JsonObject(emptyMap())
    private val drops: List<JsonObject> = (backend.seed("drops") as? JsonArray).orEmpty().map { it.asObject() }
    private val transactions: MutableList<Tx> = java.util.Collections.synchronizedList(mutableListOf())

    /** Per user and drop: when the user enrolled, and each level's claim time. */
    private val enrolled = ConcurrentHashMap<Pair<String, String>, String>()
    private val levelsClaimed = ConcurrentHashMap<Pair<String, String>, String>()
    /** Per user and level: when its lesson was finished (unclaimed until `SoltaRex`). */
    private val levelsCompleted = ConcurrentHashMap<Pair<String, String>, String>()

    /** What the lesson page (a web page the app only shows) reports: [user] finished [levelId] of its drop. */
    fun complete(user: User, levelId: String) {
        val drop = drops.first { d -> (d["levels"] as JsonArray).any { it.asObject().text("id") == levelId } }
        enrolled.putIfAbsent(user.id to drop.text("id")!!, now())
        levelsCompleted[user.id to levelId] = now()
    }

    /** Users the welcome grant is not offered to (accounts the backend does not take for new): their grants show without it. */
    private val notWelcomed = ConcurrentHashMap.newKeySet<String>()
    fun noWelcomeGrant(user: User) { notWelcomed += user.id }

    private fun txs(user: User, type: String? = null) = transactions.filter { it.user == user.id && (type == null || it.type == type) }
    private fun grant(id: String?) = grants.firstOrNull { it.text("grantId") == id }
    private fun OffsetDateTime.within(grant: JsonObject) =
        isAfter(OffsetDateTime.parse(grant.text("dateStart"))) && isBefore(OffsetDateTime.parse(grant.text("dateEnd")))
    private fun current(date: String = now()) = grants.filter { OffsetDateTime.parse(date).within(it) }

    /** The grant with the caller's counts of claims and reservations. */
    private fun grantJson(grant: JsonObject, user: User): JsonObject {
        val mine = txs(user).filter { it.grantId == grant.text("grantId") }
        val reserved = mine.any { it.type == "vestingV2Reserve" }
        val claims = mine.count { it.type == "vestingV2" }
        return JsonObject(grant + obj(
            "__typename" to "grant", "totalReservations" to mine.count { it.type == "vestingV2Reserve" },
            "totalPureClaimings" to if (reserved) 0 else claims, "totalReservedClaimings" to if (reserved) claims else 0,
        ))
    }

    private fun txJson(tx: Tx, user: User) = obj(
        "__typename" to "transaction", "id" to tx.id, "amount" to tx.amount, "type" to tx.type, "status" to tx.status,
        "updatedAt" to tx.updatedAt, "network" to "optimism", "grant" to grant(tx.grantId)?.let { grantJson(it, user) },
    )

    private fun transactionsOf(user: User, grantId: String? = null) = obj(
        "transaction" to txs(user).filter { it.type != "welcomeGrant" && (grantId == null || it.grantId == grantId) }.reversed().map { txJson(it, user) },
        "transactionVestingPoints" to JsonArray(emptyList()),
    )

    /** The caller's claims of vesting grants, the amounts of which the vesting history lists (in units of 1e-9, as the app reads them). */
    private fun vestingHistory(user: User) = txs(user, "vestingV2").map { obj("amount" to BigDecimal(it.amount).movePointRight(9).toPlainString()) }

    private fun welcomeCoolDown(user: User): OffsetDateTime? = txs(user, "welcomeGrant").lastOrNull()
        ?.let { OffsetDateTime.parse(it.updatedAt).plusDays(welcome.text("coolDownDays")?.toLong() ?: 7) }

    private fun credit(user: User, amount: String, grantId: String?, type: String): Tx {
        val ledger = backend.area<Ledger>()
        val wld = ledger.token("WLD")!!
        val transfer = ledger.transfer(wld, from = null, to = user.walletAddress, raw = wld.raw(BigDecimal(amount)), kind = "grant").also { it.status = "MINED" }
        return Tx(user.id, grantId, type, amount, transfer.id).also { transactions += it }
    }

    private fun claim(user: User, grantId: String?): Tx {
        val reserved = txs(user, "vestingV2Reserve").map { it.grantId }
        val grant = grant(grantId)?.takeIf { OffsetDateTime.now().within(it) || grantId in reserved }
            ?: throw BackendError("VESTING_CONSTRAINTS_VIOLATION", "grant $grantId is not claimable now")
        if (user["verifiedAt"]?.asText() == null) throw BackendError("VESTING_CONSTRAINTS_VIOLATION", "the user is not verified")
        if (txs(user, "vestingV2").any { it.grantId == grantId }) throw BackendError("VESTING_CONSTRAINTS_VIOLATION", "grant $grantId is already claimed")
        return credit(user, grant.text("amountToken")!!, grantId, "vestingV2")
    }

    private fun reserve(user: User): Tx {
        val grant = current().firstOrNull { it.text("type") != "genesis" } ?: throw BackendError("VESTING_CONSTRAINTS_VIOLATION", "no grant to reserve now")
        val id = grant.text("grantId")
        val max = grant.text("maxReservations")?.toInt()
        if (txs(user).any { it.grantId == id }) throw BackendError("VESTING_CONSTRAINTS_VIOLATION", "grant $id is already reserved or claimed")
        if (max != null && txs(user, "vestingV2Reserve").size >= max) throw BackendError("VESTING_CONSTRAINTS_VIOLATION", "at most $max reservations")
        return Tx(user.id, id, "vestingV2Reserve", grant.text("amountToken")!!).also { transactions += it }
    }

    /** The drops of the token [symbol] (their "mappedSymbol"), as [user] stands in each (enrolled or not). */
    fun tokenDrops(user: User, symbol: String) =
        drops.filter { it.text("mappedSymbol") == symbol }.map { dropJson(it, user) }

    private fun dropJson(drop: JsonObject, user: User): JsonObject {
        val id = drop.text("id")!!
        val levels = (drop["levels"] as JsonArray).map { it.asObject() }.map { level ->
            val claimedAt = levelsClaimed[user.id to level.text("id")!!]
            JsonObject(level + obj("__typename" to "DropLevel", "extNullifier" to level.text("id"), "completedAt" to (levelsCompleted[user.id to level.text("id")!!] ?: claimedAt), "claimedAt" to claimedAt, "claimedCounter" to if (claimedAt != null) 1 else 0))
        }
        val open = levels.filter { it.text("claimedAt") == null }
        return JsonObject(drop + obj(
            "__typename" to "DropsOutput", "enrolledAt" to enrolled[user.id to id], "levels" to levels,
            "completedAt" to if (open.isEmpty()) levels.maxOf { it.text("claimedAt")!! } else null,
            "claimedCounter" to levels.size - open.size,
            "totalAvailableForClaim" to open.sumOf { BigDecimal(it.text("reward")) }.toPlainString(),
            "totalAvailableForClaimInUSD" to open.sumOf { BigDecimal(it.text("rewardInUSD")) }.toPlainString(),
        ))
    }

    init {
        backend.graphql("FetchAllGrants") { call ->
            val user = call.user()
            val coolDown = welcomeCoolDown(user)
            obj(
                "transaction" to txs(user).reversed().map { tx -> txJson(tx, user) },
                "transactionVestingPoints" to JsonArray(emptyList()), "userVestingHistory" to vestingHistory(user),
                "grant" to grants.sortedByDescending { it.text("dateStart") }.map { grantJson(it, user) },
                "detailsWelcomeGrant" to obj(
                    "canUserClaim" to (user.id !in notWelcomed && (coolDown == null || coolDown.isBefore(OffsetDateTime.now()))),
                    "coolDownUntil" to coolDown?.toString(), "amount" to BigDecimal(welcome.text("amount")).movePointRight(9).toPlainString(),
                ),
            )
        }
        backend.graphql("AllGrantAndPointTransactions") { call -> transactionsOf(call.user()) }
        backend.graphql("GrantAndPointTransactionsFor") { call -> transactionsOf(call.user(), call.string("grantId")) }
        backend.graphql("FetchCurrentGrant") { call -> obj("grant" to current(call.string("date")).map { grantJson(it, call.user()) }) }
        backend.graphql("GenesisGrantId") { call ->
            obj("grant" to current(call.string("date")).filter { it.text("type") == "genesis" }.map { obj("grantId" to it.text("grantId")) })
        }
        backend.graphql("UserVestingHistoryQuery") { call -> obj("userVestingHistory" to vestingHistory(call.user())) }
        backend.graphql("ClaimGrant") { call -> obj("claimVestingV2" to obj("transactionId" to claim(call.user(), call.string("grantId")).id)) }
        backend.graphql("ReserveGrant") { call -> obj("claimVestingV2" to obj("transactionId" to reserve(call.user()).id)) }
        backend.graphql("ClaimOrReservePoints") { call ->
            val user = call.user()
            val tx = if (user["verifiedAt"]?.asText() != null) claim(user, current().firstOrNull()?.text("grantId")) else reserve(user)
            obj("claimVestingV2" to obj("transactionId" to tx.id))
        }
        backend.graphql("ClaimWelcomeGrant") { call ->
            val user = call.user()
            if (welcomeCoolDown(user)?.isAfter(OffsetDateTime.now()) == true) throw BackendError("VESTING_CONSTRAINTS_VIOLATION", "the welcome grant is cooling down")
            credit(user, welcome.text("amount")!!, null, "welcomeGrant")
            obj("claimWelcomeGrant" to obj("success" to true))
        }
        backend.graphql("DropsQuery") { call -> obj("drops" to drops.map { dropJson(it, call.user()) }) }
        backend.graphql("EnrollToAirdrop") { call ->
            val user = call.user()
            val id = call.string("dropId")
            if (drops.none { it.text("id") == id }) throw BackendError("DB_OBJECT_NOT_FOUND", "no drop $id")
            enrolled.putIfAbsent(user.id to id, now())
            obj("enrollDrop" to obj("success" to true))
        }
        backend.graphql("SoltaRex") { call ->
            val user = call.user()
            val levelId = call.string("extNullifier")
            val drop = drops.firstOrNull { d -> (d["levels"] as JsonArray).any { it.asObject().text("id") == levelId } }
                ?: throw BackendError("DB_OBJECT_NOT_FOUND", "no level $levelId")
            if (enrolled[user.id to drop.text("id")!!] == null) throw BackendError("VESTING_CONSTRAINTS_VIOLATION", "not enrolled in ${drop.text("id")}")
            if (levelsClaimed.containsKey(user.id to levelId)) throw BackendError("VESTING_CONSTRAINTS_VIOLATION", "level $levelId is already claimed")
            val level = (drop["levels"] as JsonArray).map { it.asObject() }.first { it.text("id") == levelId }
            val ledger = backend.area<Ledger>()
            val token = ledger.token(drop.text("symbol")!!)!!
            ledger.transfer(token, from = null, to = user.walletAddress, raw = token.raw(BigDecimal(level.text("reward"))), kind = "drop").status = "MINED"
            levelsClaimed[user.id to levelId] = now()
            obj("soltaRex" to obj("success" to true))
        }
    }
}
