package com.lanbetor.app.main

import android.os.Looper
import app.config.GetUserConfigurationValue
import app.flags.FeatureFlag
import app.metadata.AppMetadataProvider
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
import java.time.Duration

/**
 * The start against the backend stand-in (stubs/backend), which `lanbetor.url` points every service
 * at: MainActivity's app-metadata refresh (GET /) and the configuration step's BrimeLio flag fetch
 * (POST /decide) are answered, and what they answer is what the app then runs with.
 */
@RunWith(AppStartRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BackendStartTest {

    @Test
    fun theStartRunsWithTheConfigurationTheBackendAnswers() {
        ShadowChoreographer.setPaused(true)
        val controller = Robolectric.buildActivity(MainActivity::class.java).create().start().resume().visible()
        val koin = GlobalContext.get()
        val metadata = koin.get<AppMetadataProvider>()
        val configuration = koin.get<GetUserConfigurationValue>()
        // The fetches run on the IO threads and the configuration step retries a failed one after
        // a second, so the clock and the wall clock both advance until both answers are in.
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline &&
            (metadata.getAppMetadata().assetsBaseUrl.isEmpty() || configuration(FeatureFlag.IsWldPriceHiddenFlag))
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
            assertTrue("requests the stand-in does not serve: ${standIn.unanswered}", standIn.unanswered.isEmpty())
        } finally {
            controller.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    companion object {
        private lateinit var standIn: BackendStandIn

        /** Before the app starts (its Koin, in the test's application, reads the setting). */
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
}
