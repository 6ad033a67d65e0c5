/*
 * Drives the wallet tab's Start through the started app's Redux store and checks that the tab's
 * stop flag clears. A class-wide HttpServer on a free loopback port answers every request with
 * JSON: a body naming the Me query gets a successful user, and any other body gets null data. Its
 * address goes into the lanbetor.url system property before the tests and is cleared after them.
 * The test first dispatches Stop and waits for isStopped to turn true, so the later wait for false
 * can only pass once Start's work has landed.
 */
package app.tokens.ui

import android.os.Looper
import app.state2.AppState
import com.lanbetor.app.main.AppStartRunner
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.reduxkotlin.Store
import org.robolectric.Shadows.shadowOf

/**
 * The wallet tab's entry (WalletScreen dispatches Start) reaches the wallet tab's bloc, bound for
 * AppState.walletTabState, through the started app's store: the overview loads from the backend (a
 * server on this machine, answering the user query) and, loaded, takes back the stop the tab's
 * leaving had set.
 */
@RunWith(AppStartRunner::class)
class WalletTabStartTest {

    /**
     * Read from Koin's global container when the test instance is built, so the app's DI must
     * already be running by then.
     */
    private val store = GlobalContext.get().get<Store<AppState>>()

    /**
     * Polls read for up to ten seconds, running the main looper's queued tasks under Robolectric
     * and sleeping 20 ms on each pass. It then asserts once more, so a timeout fails showing the
     * last value seen.
     */
    private fun <T> await(expected: T, read: () -> T) {
        val end = System.currentTimeMillis() + 10000
        while (read() != expected && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(expected, read())
    }

    @Test
    fun startLoadsTheWalletOverview() {
        store.dispatch(WalletTabAction.Stop)
        await(true) { store.getState().walletTabState.isStopped }
        store.dispatch(WalletTabAction.Start)
        await(false) { store.getState().walletTabState.isStopped }
    }

    companion object {
        private lateinit var server: HttpServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Port 0 lets the system pick a free port, and a backlog of 0 takes the system
            // default.
            server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
            server.createContext("/") { exchange ->
                val body = exchange.requestBody.readBytes().decodeToString()
                val answer = when {
                    "query Me" in body || "\"Me\"" in body ->
                        """{"data":{"me":{"success":true,"id":"0d9c3bd4-5f1e-4a43-9a55-1b0c2f1e7a21"}}}"""
                    else -> """{"data":null}"""
                }.encodeToByteArray()
                exchange.responseHeaders.add("Content-Type", "application/json")
                // The length comes from the encoded bytes, not from the string's character count.
                exchange.sendResponseHeaders(200, answer.size.toLong())
                exchange.responseBody.use { it.write(answer) }
            }
            server.start()
            // Set after start, so the port read from server.address is the one actually bound.
            System.setProperty("lanbetor.url", "http://127.0.0.1:${server.address.port}")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            System.clearProperty("lanbetor.url")
            server.stop(0)
        }
    }
}
