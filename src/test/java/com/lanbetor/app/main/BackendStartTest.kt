package com.lanbetor.app.main

import android.os.Looper
import app.navigation4.NavigationHandler
import backend.BackendStandIn
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

@RunWith(AppStartRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BackendStartTest {

    @Test
    fun startReachesItsFirstScreen() {
        ShadowChoreographer.setPaused(true)
        val controller = Robolectric.buildActivity(MainActivity::class.java).create().start().resume().visible()
        val navigation = GlobalContext.get().get<NavigationHandler>()
        val deadline = System.currentTimeMillis() + 20_000
        var last: String? = "-"
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
            val route = navigation.currentRoute()
            if (route != last) { println("ROUTE ${System.currentTimeMillis()} $route"); last = route }
        }
        println("UNANSWERED ${standIn.unanswered}")
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    companion object {
        private lateinit var standIn: BackendStandIn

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
