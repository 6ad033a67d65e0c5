package com.lanbetor.app.main

import android.os.Looper
import app.config.GetUserConfigurationValue
import app.flags.FeatureFlag
import app.metadata.AppMetadataProvider
import app.navigation4.NavigationHandler
import backend.BackendStandIn
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import timber.log.Timber
import java.time.Duration
import java.util.concurrent.CountDownLatch

/**
 * The start against the backend stand-in (stubs/backend), which `lanbetor.url` points every service
 * at: MainActivity's app-metadata refresh (GET /) and the configuration step's BrimeLio flag fetch
 * (POST /decide) are answered, and what they answer is what the app then runs with. A fresh install
 * then lands through the logged-out flow and the gatekeeper's check, which passes, on the welcome screen.
 */
@RunWith(AppStartRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BackendStartTest {

    @Test
    fun theStartRunsWithTheConfigurationTheBackendAnswers() {
        ShadowChoreographer.setPaused(true)
        // The landing steps' own log lines (app.logging.TimberLogger), in the order they ran.
        val steps = java.util.concurrent.CopyOnWriteArrayList<String>()
        val recorder = object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                if (message.startsWith("[AppStartup]") || message.startsWith("[Gatekeepers] Checking")) steps += message
            }
        }
        Timber.plant(recorder)
        // The stand-in answers only once the first frame has laid out the nav host on startup, as
        // a device draws it before the network answers.
        val held = CountDownLatch(1).also { standIn.hold = it }
        val controller = Robolectric.buildActivity(MainActivity::class.java).create().start().resume().visible()
        val koin = GlobalContext.get()
        val metadata = koin.get<AppMetadataProvider>()
        val configuration = koin.get<GetUserConfigurationValue>()
        val routes = koin.get<NavigationHandler>()
        // MainActivity's metadata refresh runs a check of its own (AppMetadataUpdated) whenever it answers.
        fun checkedAfterStep() = steps.toList().dropWhile { !it.contains("Initialize gatekeeper step") }.any { it.startsWith("[Gatekeepers]") }
        var frames = 0
        while (routes.currentRoute() == null && frames++ < 200) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        held.countDown()
        // The fetches run on the IO threads and the configuration step retries a failed one after
        // a second, so the clock and the wall clock both advance until both answers are in.
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline &&
            (metadata.getAppMetadata().assetsBaseUrl.isEmpty() || configuration(FeatureFlag.IsWldPriceHiddenFlag) ||
                !checkedAfterStep() || routes.currentRoute() != "onboarding/welcome")
        ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
        try {
            val answered = metadata.getAppMetadata()
            // Until an answer comes the app runs with a fallback: no assets URL, no swap deadline.
            // backend.json gives the URLs as paths on the server, which the app reaches at the
            // host its setting names.
            assertEquals(standIn.url + "/assets/", answered.assetsBaseUrl)
            assertEquals(standIn.url + "/v1/graphql", answered.apiBaseUrl)
            assertEquals(1800L, answered.swapDeadlineSeconds)
            assertEquals(30L, answered.fraudEngineResponseTimeoutInSeconds)
            // The flag's default is true; backend.json answers false.
            assertFalse(configuration(FeatureFlag.IsWldPriceHiddenFlag))
            assertTrue(configuration(FeatureFlag.EnableDropsFlag))
            // No wallet here: the migration step's WalletUnavailable runs the logged-out flow, whose
            // landing (GoToOnboarding, LandingScreenSelected) starts the gatekeeper step, whose CheckGatekeeper passes.
            val all = steps.toList().map { it.substringBefore(", currentRoute").substringBefore("@") }
                .dropWhile { !it.contains("User dependent init step, hasActiveWallet") }
            val landing = all.filterNot { it.startsWith("[Gatekeepers]") }
            assertEquals(
                listOf(
                    "[AppStartup] User dependent init step, hasActiveWallet: false",
                    "[AppStartup] Logged out flow",
                    "[AppStartup] Initialize gatekeeper step",
                ),
                landing.take(3),
            )
            // The system services are observed from the activity's creation; the gatekeeper step's
            // check (run on its own) lets the app through.
            assertTrue(steps.toString(), "[AppStartup] observing system services" in steps)
            assertTrue(all.toString(), "[Gatekeepers] Checking gatekeeper state: gatekeeper.GatekeeperState\$None" in all.dropWhile { !it.contains("Initialize gatekeeper step") })
            // The logged-out landing opens the welcome screen in startup's place.
            assertEquals("onboarding/welcome", routes.currentRoute())
            assertFalse(routes.popBackStackTo("startup"))
            assertTrue("requests the stand-in does not serve: ${standIn.unanswered}", standIn.unanswered.isEmpty())
        } finally {
            held.countDown()
            Timber.uproot(recorder)
            controller.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    companion object {
        private lateinit var standIn: BackendStandIn

        /** Before the app starts (its Koin, in the test's application, reads the setting). */
        @BeforeClass @JvmStatic fun startStandIn() { standIn = AppDriver.standIn() }
        @AfterClass @JvmStatic fun stopStandIn() = AppDriver.stop(standIn)
    }
}
