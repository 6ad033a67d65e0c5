/*
 * Checks TransactionStatusPoller.TransactionPoller against interface proxies. The node proxy
 * records each hash it is asked about and answers Confirmed, and the repository proxy fails on any
 * call, so these paths must not touch the repository. A Pending migration identifier is queued
 * with addStatus. The first test awaits the poller's flow until its single entry is Confirmed; the
 * second waits one second and checks that the node was asked exactly once.
 */
package app.transaction.status

import app.identity.Identifier
import app.logging.TimberLogger
import app.repository.TransactionRepository
import app.scheduling.PeriodicTaskImpl
import com.lanbetor.domain.model.crypto.Hash
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import wallet.model.TransactionStatus

/** A queued migration transaction takes the status the node reports for its hash. */
class TransactionStatusPollerTest {
    /**
     * Builds a java.lang.reflect.Proxy for interface T that hands every call to answer with the
     * method's name and arguments. A null argument array, as for calls without arguments, becomes
     * an empty one.
     */
    private inline fun <reified T> answering(crossinline answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args ?: emptyArray())
        } as T

    @Test
    fun aPendingMigrationTurnsConfirmedOnceTheNodeConfirmsIt() = runBlocking {
        val asked = mutableListOf<Any?>()
        val node = answering<EtherService> { name, args ->
            check(name == "getTransactionStatus") { name }
            // Records the first argument; the assert below expects it to equal the string
            // "0xabc1".
            asked += args[0]
            TransactionStatus.Confirmed
        }
        val poller = TransactionStatusPoller.TransactionPoller(
            PeriodicTaskImpl(Dispatchers.Default, 2_000, 20),
            node,
            answering<TransactionRepository> { name, _ -> error(name) },
            TimberLogger(),
            Dispatchers.Default,
        )

        poller.addStatus(Identifier.ByMigrationHash(Hash("0xabc1"), TransactionStatus.Pending))

        // Fails after five seconds if no emitted queue has its entry Confirmed; single() throws if
        // an emitted list holds anything but one entry.
        val queue = withTimeout(5_000) {
            poller.asFlow().first { it.single().status == TransactionStatus.Confirmed }
        }
        assertEquals(listOf(Identifier.ByMigrationHash(Hash("0xabc1"), TransactionStatus.Confirmed)), queue)
        assertEquals("0xabc1", asked.first())
    }

    /** A confirmed transaction leaves the queue on the next pass, so the node is not asked again. */
    @Test
    fun aConfirmedTransactionLeavesTheQueueAndPollingStops() = runBlocking {
        val asked = mutableListOf<Any?>()
        val node = answering<EtherService> { _, args -> asked += args[0]; TransactionStatus.Confirmed }
        val poller = TransactionStatusPoller.TransactionPoller(
            PeriodicTaskImpl(Dispatchers.Default, 2_000, 20), node,
            answering<TransactionRepository> { name, _ -> error(name) }, TimberLogger(), Dispatchers.Default,
        )

        poller.addStatus(Identifier.ByMigrationHash(Hash("0xabc2"), TransactionStatus.Pending))

        // One second of real time for the poller to run; in that time the node must have been
        // asked just once, for "0xabc2".
        delay(1_000)
        assertEquals(listOf<Any?>("0xabc2"), asked)
    }
}
