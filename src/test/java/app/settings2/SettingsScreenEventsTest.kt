package app.settings2

import airdrop.AirdropAction
import android.os.Looper
import app.analytics.BrimeLioClientHolder
import app.cloudbackup.password.CloudBackupAction
import app.discovery.DiscoverUserUseCase
import app.functional.Either
import app.state2.AppState
import app.user.model2.DiscoverBy
import com.lanbetor.app.main.AppStartRunner
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.reduxkotlin.Store
import org.robolectric.Shadows.shadowOf

/**
 * What the settings, backup and airdrops screens dispatch reaches the bloc reducers bound for the settings slice, through
 * the started app's store: the find-me-by-phone choice is sent to the backend (a server on this
 * machine, answering the user query and recording the mutation), and the account, community and
 * find-me-by screens are tracked as shown; the backup drawer's skip reaches the cloud backup bloc and
 * the airdrops screen's reload the airdrop handlers; the grants tab's entry fetches the grants.
 */
@RunWith(AppStartRunner::class)
class SettingsScreenEventsTest {

    private val koin = GlobalContext.get()
    private val store = koin.get<Store<AppState>>()

    private fun <T> await(expected: T, read: () -> T) {
        val end = System.currentTimeMillis() + 10000
        while (read() != expected && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(expected, read())
    }

    /** Everyone makes the user discoverable, No one not; the mutation names the user by id. */
    @Test
    fun findMeByPhoneChoiceSendsTheDiscoverableFlagForTheUser() {
        val sent = { mutations.map { it.replace(" ", "") } }
        store.dispatch(PhoneDiscoveryAction.Update(DiscoverBy.Everyone))
        await(1) { sent().size }
        assertTrue(sent()[0], sent()[0].contains("\"id\":\"$USER_ID\"") && sent()[0].contains("\"discoverable\":true"))
        store.dispatch(PhoneDiscoveryAction.Update(DiscoverBy.NoOne))
        await(2) { sent().size }
        assertTrue(sent()[1], sent()[1].contains("\"id\":\"$USER_ID\"") && sent()[1].contains("\"discoverable\":false"))
    }

    /** A find-me-by choice that the backend refuses is the use case's error, not its success. */
    @Test
    fun aRefusedFindMeByChoiceIsAnError() {
        refuse = true
        val result = GlobalScope.async(Dispatchers.IO) { koin.get<DiscoverUserUseCase>()(DiscoverUserUseCase.Request(DiscoverBy.Everyone)) }
        await(true) { result.isCompleted }
        refuse = false
        assertTrue(result.getCompleted().toString(), result.getCompleted() is Either.Left)
    }

    /** The find-me-by, account and community screens' entry is tracked as their screens. */
    @Test
    fun shownSettingsScreensAreTracked() {
        val brimeLio = koin.get<BrimeLioClientHolder>().clientProvider()
        val tracked = setOf("Find by", "Account Settings", "Community Settings")
        val screens = { brimeLio.events.filter { it.type == "screen" && it.name in tracked }.map { it.name } }
        store.dispatch(PhoneDiscoveryAction.Noop)
        await(listOf("Find by")) { screens() }
        store.dispatch(SettingsEvent.Open)
        await(listOf("Find by", "Account Settings")) { screens() }
        store.dispatch(SettingsEvent.Skip)
        await(listOf("Find by", "Account Settings", "Community Settings")) { screens() }
    }

    /**
     * The backup drawer's "no backup" reaches the cloud backup reducers, bound for
     * AppState.cloudBackupState: the skip is reported.
     */
    @Test
    fun backupDrawerSkipIsReported() {
        val brimeLio = koin.get<BrimeLioClientHolder>().clientProvider()
        store.dispatch(CloudBackupAction.Retry)
        await(true) { brimeLio.events.any { it.name == "Cloud backup skipped" } }
    }

    /** The airdrops screen's reload reaches the airdrop handlers, bound for AppState.airdropsState: the list is fetched. */
    @Test
    fun airdropsReloadFetchesTheAirdrops() {
        val airdropQueries = { requests.count { it.replace(" ", "").contains("\"operationName\":\"DropsQuery\"") } }
        val before = airdropQueries()
        store.dispatch(AirdropAction.Reload)
        await(true) { airdropQueries() > before }
    }

    companion object {
        private const val USER_ID = "0d9c3bd4-5f1e-4a43-9a55-1b0c2f1e7a21"
        private val mutations: MutableList<String> = Collections.synchronizedList(mutableListOf())
        private val requests: MutableList<String> = Collections.synchronizedList(mutableListOf())
        private lateinit var server: HttpServer
        @Volatile private var refuse = false

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = HttpServer.create(InetSocketAddress(java.net.InetAddress.getLoopbackAddress(), 0), 0)
            server.createContext("/") { exchange ->
                val body = exchange.requestBody.readBytes().decodeToString()
                requests += body
                val answer = when {
                    refuse && "UserDiscoverableByPhoneNumber" in body ->
                        """{"data":null,"errors":[{"message":"down","extensions":{"code":"INTERNAL"},"errorType":"INTERNAL"}]}"""
                    "UserDiscoverableByPhoneNumber" in body -> {
                        mutations += body
                        """{"data":{"update_user":{"affected_rows":1}}}"""
                    }
                    "query Me" in body || "\"Me\"" in body ->
                        """{"data":{"me":{"success":true,"id":"$USER_ID","phoneNumber":"+15550100"}}}"""
                    else -> """{"data":null}"""
                }.encodeToByteArray()
                exchange.responseHeaders.add("Content-Type", "application/json")
                exchange.sendResponseHeaders(200, answer.size.toLong())
                exchange.responseBody.use { it.write(answer) }
            }
            server.start()
            System.setProperty("lanbetor.url", "http://localhost:${server.address.port}")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            System.clearProperty("lanbetor.url")
            server.stop(0)
        }
    }
}
