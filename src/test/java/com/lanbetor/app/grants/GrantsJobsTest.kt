package com.lanbetor.app.grants

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import app.navigation4.NavigationHandler
import app.signin.SignUpUseCase
import backend.BackendStandIn
import com.lanbetor.app.main.AppStartRunner
import com.lanbetor.app.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import java.io.File
import java.time.Duration

/** Grants and drops, from the start against the stand-in, as a newly signed-up user. */
@RunWith(AppStartRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h1000dp")
class GrantsJobsTest {
    private lateinit var activity: ActivityController<MainActivity>
    private val store get() = GlobalContext.get().get<app.store.Store<app.state2.AppState>>()
    private val routes get() = GlobalContext.get().get<NavigationHandler>()

    @Before
    fun start() {
        ShadowChoreographer.setPaused(true)
        activity = Robolectric.buildActivity(MainActivity::class.java).create().start().resume().visible()
        until { routes.currentRoute() == "home/wallet-tab" }
        println("signup: " + runBlocking { GlobalContext.get().get<SignUpUseCase>()() })
    }

    @After
    fun stop() {
        runCatching { activity.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    companion object {
        private lateinit var standIn: BackendStandIn

        /** Before the app starts: its Koin, made with the test's application, reads the setting. */
        @BeforeClass @JvmStatic
        fun startStandIn() {
            standIn = BackendStandIn().start()
            System.setProperty("lanbetor.url", standIn.url)
        }

        @AfterClass @JvmStatic
        fun stopStandIn() {
            System.clearProperty("lanbetor.url")
            standIn.close()
        }
    }

    @Test
    fun grantsTab() {
        // Stands in for the legal area (issue 21) until it lands: the grants' terms are accepted.
        standIn.rest("GET", "/latest") { backend.obj("1" to true) }
        routes.navigate("home/grants-tab")
        until(5_000) { false }
        shot("grants-tab")
        println("repo: " + runBlocking { GlobalContext.get().get<app.drops.data.DropsRepository>().getDrops() })
        println("legal: " + runBlocking { GlobalContext.get().get<app.legal.usecase.LegalAcceptedUseCase>().execute() })
        println("filtered: " + runBlocking { GlobalContext.get().get<app.drops.FilteredDropsSource>().execute() })
        println("grants: " + store.state.lanbetorGrantState.allGrants.joinToString("\n"))
        routes.navigate("grant-reservation?grantId=grant-current&showLegal=false")
        until(5_000) { false }
        shot("grant-reservation")
        println("grant state: " + store.state.lanbetorGrantState)
        store.getReducer()(app.grant.state.GrantsAction.ReserveGrant("grant-current"))
        until(5_000) { false }
        shot("grant-reserved")
        routes.navigate("grant-claiming?grantId=grant-current&showLegal=false")
        until(5_000) { false }
        shot("grant-claiming")
        routes.navigate("home/airdrops/details?airdropId=drop-wallets")
        until(5_000) { false }
        shot("airdrop-details")
        println("drops: " + store.state.airdropsState)
        println("received: " + standIn.received.map { it.first })
        println("unanswered: " + standIn.unanswered)
    }

    /** Runs the clock and draws frames until [done] or [millis] of wall clock have passed. */
    private fun until(millis: Long = 20_000, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + millis
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            val root = activity.get().window.decorView
            if (root.width > 0) root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)))
            Thread.sleep(20)
        }
    }

    private fun shot(name: String) {
        val root = activity.get().window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }
        File("target/screenshots/grants").mkdirs()
        File("target/screenshots/grants/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
