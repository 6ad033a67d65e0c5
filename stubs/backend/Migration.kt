package backend

import java.math.BigDecimal
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

// Part of the backend stand-in (stubs/backend, see BackendStandIn): the Polygon to Optimism migration.

/**
 * A user's funds sent from their Polygon wallet to the migration receiver, which the bridge then
 * credits to the user's Optimism wallet ([Ledger]). [pending] records such a transfer, mined on
 * Polygon and waiting for the bridge (the seed state of a user with funds to migrate).
 * - `OptimismMigrationTransactions`: the caller's migration transactions, failed ones left out;
 * - `TriggerMigrationBridgeService`: the bridge runs: each mined, unbridged transaction of the
 *   caller is credited to the caller's wallet and marked bridged (`isBridgeSuccess`);
 * - `MigrationTransactionStatusQuery(transactionId)`: that transaction's status and bridge flag.
 */
class Migration(backend: BackendStandIn) : Area(backend) {
    class Tx(val user: String, val token: Token, val amount: BigDecimal, var status: String) {
        val id = "0x" + UUID.randomUUID().toString().replace("-", "")
        var bridged = false
    }

    val transactions: MutableList<Tx> = CopyOnWriteArrayList()
    private val ledger get() = backend.area<Ledger>()

    /** A migration of [amount] [symbol] by [user], mined (or of [status]) on Polygon; its id. */
    fun pending(user: User, symbol: String, amount: String, status: String = "mined"): String =
        Tx(user.id, ledger.token(symbol)!!, BigDecimal(amount), status).also { transactions += it }.id

    init {
        backend.graphql("OptimismMigrationTransactions") { call ->
            val user = call.user()
            obj("transaction" to transactions.filter { it.user == user.id && it.status != "failed" }.map { answer(it) + ("transactionId" to it.id) })
        }
        backend.graphql("TriggerMigrationBridgeService") { call ->
            val user = call.user()
            transactions.filter { it.user == user.id && it.status == "mined" && !it.bridged }.forEach {
                ledger.transfer(it.token, null, user.walletAddress, it.token.raw(it.amount), "migration")
                it.bridged = true
            }
            obj("callBridgeService" to obj("success" to true))
        }
        backend.graphql("MigrationTransactionStatusQuery") { call ->
            val user = call.user()
            val id = call.string("transactionId")
            obj("transaction" to transactions.filter { it.user == user.id && it.id == id }.map { answer(it) })
        }
    }

    private fun answer(tx: Tx) = mapOf("__typename" to "transaction", "status" to tx.status, "isBridgeSuccess" to tx.bridged)
}
