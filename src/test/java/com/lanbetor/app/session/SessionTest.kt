package com.lanbetor.app.session

import app.tokens.TokenStore
import app.tokens.TokenValidator
import backend.BackendError
import backend.BackendStandIn
import backend.Session
import com.lanbetor.app.main.AppDriver
import com.lanbetor.app.main.AppStartRunner
import com.lanbetor.data.networking.tokens.Token
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.annotation.GraphicsMode

/**
 * The access token the app keeps: the stand-in gives tokens of 605 s, which the app (allowing ten
 * minutes of clock skew) holds expired five seconds after they came; its next authorized request
 * first signs in again (RequestChallenge, SolveChallenge with the wallet's key) and goes out with
 * the new token. A refused sign-in clears the token: the user is signed out. A fresh sign-up runs
 * the logged-in setup of a start at once.
 */
@RunWith(AppStartRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SessionTest {
    private val tokens get() = GlobalContext.get().get<TokenStore>(named("access_token"))

    @Test
    fun anExpiredTokenIsRefreshedAndARefusedRefreshSignsOut() {
        val (app, user) = AppDriver.startSignedUp(standIn)
        try {
            // Right after sign-up, without a restart, the logged-in setup of a start runs (locale, pending transactions, marble).
            assertTrue(app.waitFor { standIn.received.map { it.first }.containsAll(listOf("UpdateUserLocale", "PendingTransactionsQuery", "MarbleQuery")) })
            val before = standIn.received.size
            val first = expire(app)
            reopenWallet(app, before) { tokens.get() != first && it.contains("WalletTokensQuery") }
            // One of the app's own background requests may start the sign-in before the tap, even
            // before [before] (the stand-in keeps a request as it arrives, the app stores the token
            // later), so the last sign-in is looked for among all requests: a challenge after the sign-up,
            // solved, then the wallet's query.
            val sent = standIn.received.map { it.first }
            val solved = sent.lastIndexOf("SolveChallenge")
            assertTrue(sent.toString(), sent.subList(0, solved.coerceAtLeast(0)).lastIndexOf("RequestChallenge") > sent.lastIndexOf("SignUp") && sent.lastIndexOf("WalletTokensQuery") > solved)
            assertEquals(user, standIn.area<Session>().userOf(tokens.get().value))
            app.advance(1500); app.screenshot("session/refreshed")

            standIn.graphql("SolveChallenge") { throw BackendError("UNAUTHORIZED", "this account is suspended") }
            expire(app)
            reopenWallet(app) { tokens.get() == Token.EMPTY }
            app.advance(1500); app.screenshot("session/signed-out")
        } finally { app.close() }
    }

    /** Leaves the wallet tab for the ID tab and taps it again, which reloads it; gives what the stand-in received since [from]. */
    private fun reopenWallet(app: AppDriver, from: Int = standIn.received.size, done: (List<String>) -> Boolean): List<String> {
        app.tapIcon("ID"); app.tapIcon("Wallet")
        val sent = { standIn.received.drop(from).map { it.first } }
        assertTrue(sent().toString(), app.waitFor { done(sent()) })
        return sent()
    }

    /** Waits until the app holds its token expired; gives that token. */
    private fun expire(app: AppDriver): Token {
        val validator = GlobalContext.get().get<TokenValidator>()
        app.waitFor(20) { !validator.isValid(tokens.get()) }
        return tokens.get()
    }

    companion object {
        lateinit var standIn: BackendStandIn

        @BeforeClass @JvmStatic fun up() { standIn = AppDriver.standIn().also { it.area<Session>().tokenLifetimeSeconds = 605 } }
        @AfterClass @JvmStatic fun down() = AppDriver.stop(standIn)
    }
}
