package com.lanbetor.app.main

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import app.dialogs.ComposableLambda
import app.navigation4.ModalPath
import app.navigation4.NavigationHandler
import app.navigation4.Route
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import java.io.File
import java.time.Duration
import java.util.Collections

/**
 * Every route of the screen map (Koin's "screenMapNavigationKey", which MainActivity hands to the
 * nav host) opens its screen in the started app: MainActivity starts once, then each route is
 * opened through the app's own NavigationHandler, composed for 1.5 s of clock (the screens
 * have endless animations) and drawn. A route fails when it is not in the graph, when opening or
 * composing it throws (on the main thread or on another), or when it draws one colour only and
 * shows no web page.
 * A throw on the main thread leaves the composition dead, so the activity is then built anew.
 * The screens of [needFlowState] show something only once their flow or the backend has set their
 * state (no backend answers here); they are listed, not failed.
 */
@RunWith(AppStartRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [DeviceWebView::class])
class RoutesTest {

    @Test
    fun everyRouteOfTheScreenMapOpensItsScreen() {
        ShadowChoreographer.setPaused(true)
        val errors = Errors()
        val onMain = errors.onMain
        val failures = mutableListOf<String>()
        var controller = start()
        onMain.forEach { failures += "start: ${it.causes()}" }
        onMain.clear()
        val koin = GlobalContext.get()
        val screens = koin.get<Map<Route, ComposableLambda>>(named("screenMapNavigationKey"))
        val navigation = koin.get<NavigationHandler>()
        val opened = mutableListOf<String>()
        try {
            for (route in screens.keys) {
                errors.current = route.route
                val path = filled(route.route)
                try {
                    navigation.navigate(path)
                    if (navigation.currentRoute() != route.route) {
                        failures += "${route.route}: not in the nav graph (current: ${navigation.currentRoute()})"
                        continue
                    }
                    advance(1500, controller.get())
                    // A coroutine on the main thread (a composition's effects) hands its error to the
                    // thread's handler instead of throwing here.
                    if (onMain.isNotEmpty()) throw onMain.removeAt(0)
                    if (drawsOneColour(controller.get(), route.route) && webPage(controller.get().window.decorView) == null) {
                        failures += "${route.route}: shows nothing"
                    } else {
                        opened += route.route + (navigation.currentRoute()?.takeIf { it != route.route }?.let { " (went on to $it)" } ?: "")
                    }
                } catch (error: Throwable) {
                    failures += "${route.route}: ${error.causes()}"
                    close(controller)
                    controller = start()
                    onMain.clear()
                }
            }
        } finally {
            errors.close()
            close(controller)
        }
        println("Routes that open (${opened.size}):\n  " + opened.joinToString("\n  "))
        val all = (failures + errors.elsewhere.map { "thrown on another thread while $it" })
            .filter { failure -> failure.removePrefix("thrown on another thread while ").split(':', '?', ' ').first() !in needFlowState }
        println("Routes that need their flow's state first:\n  " + needFlowState.entries.joinToString("\n  ") { "${it.key}: ${it.value}" })
        assertTrue("Routes that do not open (${all.size}):\n  " + all.joinToString("\n  "), all.isEmpty())
    }

    /**
     * Every route of the modal map (Koin's "modalMapNavigationKey", which MainActivity hands to the
     * nav host) opens its sheet over the first screen: opened through the NavigationHandler,
     * composed and drawn for 1.5 s of clock, then closed. A sheet fails when its route is not in the
     * graph, when opening or composing it throws, or when the window draws as it did before.
     */
    @Test
    fun everyRouteOfTheModalMapOpensItsSheet() {
        ShadowChoreographer.setPaused(true)
        val errors = Errors()
        val failures = mutableListOf<String>()
        var controller = start()
        errors.onMain.forEach { failures += "start: ${it.causes()}" }
        errors.onMain.clear()
        val koin = GlobalContext.get()
        val modals = koin.get<Map<ModalPath, ComposableLambda>>(named("modalMapNavigationKey"))
        val navigation = koin.get<NavigationHandler>()
        val opened = mutableListOf<String>()
        try {
            for (modal in modals.keys) {
                errors.current = modal.path
                val path = filled(modal.path)
                try {
                    val beneath = snapshot(controller.get())
                    navigation.navigate(path)
                    if (navigation.currentRoute() != modal.path) {
                        failures += "${modal.path}: not in the nav graph (current: ${navigation.currentRoute()})"
                        continue
                    }
                    advance(1500, controller.get())
                    if (errors.onMain.isNotEmpty()) throw errors.onMain.removeAt(0)
                    val shown = snapshot(controller.get()).also { save(it, modal.path) }
                    if (shown.sameAs(beneath)) failures += "${modal.path}: shows nothing" else opened += modal.path
                    if (navigation.currentRoute() == modal.path) navigation.canGoBack()
                    advance(500, controller.get())
                    if (errors.onMain.isNotEmpty()) throw errors.onMain.removeAt(0)
                } catch (error: Throwable) {
                    failures += "${modal.path}: ${error.causes()}"
                    close(controller)
                    controller = start()
                    errors.onMain.clear()
                }
            }
        } finally {
            errors.close()
            close(controller)
        }
        println("Sheets that open (${opened.size}):\n  " + opened.joinToString("\n  "))
        val all = (failures + errors.elsewhere.map { "thrown on another thread while $it" })
            .filter { failure -> failure.removePrefix("thrown on another thread while ").split(':', '?', ' ').first() !in needFlowState }
        assertTrue("Sheets that do not open (${all.size}):\n  " + all.joinToString("\n  "), all.isEmpty())
    }

    /**
     * Errors thrown while routes open: those of the main thread (a coroutine there hands its error to
     * the thread's handler instead of throwing in the test) and, with the route then open, others.
     */
    private class Errors : AutoCloseable {
        var current = "start"
        val onMain: MutableList<Throwable> = Collections.synchronizedList(mutableListOf())
        val elsewhere: MutableList<String> = Collections.synchronizedList(mutableListOf())
        private val previous = Thread.getDefaultUncaughtExceptionHandler()

        init {
            Thread.setDefaultUncaughtExceptionHandler { thread, error ->
                if (thread == Looper.getMainLooper().thread) onMain += error else elsewhere += "$current (${thread.name}): $error"
            }
        }

        override fun close() = Thread.setDefaultUncaughtExceptionHandler(previous)
    }

    /** The route with its placeholders filled from [argumentValues]. */
    private fun filled(route: String) = route.replace(Regex("\\{(\\w+)\\}")) { argumentValues[it.groupValues[1]] ?: "1" }

    private fun start(): ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java).create().start().resume().visible().also { advance(500, it.get()) }

    /**
     * Closes the activity and runs what its composition still had queued: the main looper's queue is
     * emptied between tests, and Compose's main dispatcher would otherwise wait for ever on a frame
     * or dispatch it had queued there, so the next test's screens would not recompose.
     */
    private fun close(controller: ActivityController<MainActivity>) {
        runCatching { controller.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /**
     * Robolectric draws no frames by itself, and Compose lays out in the draw pass, so the window is
     * drawn every 50 ms of clock, as a device draws its frames (else screen transitions never end).
     */
    private fun advance(millis: Long, activity: MainActivity) {
        val root = activity.window.decorView
        for (step in 0 until millis / 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (root.width > 0 && root.height > 0) root.draw(Canvas(frame(root.width, root.height)))
        }
    }

    private var frame: Bitmap? = null

    private fun frame(width: Int, height: Int): Bitmap =
        frame?.takeIf { it.width == width && it.height == height }
            ?: Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also { frame = it }

    /**
     * Draws the window to target/screenshots/routes and samples it on a grid: a screen that shows
     * nothing is one colour.
     */
    private fun drawsOneColour(activity: MainActivity, route: String): Boolean {
        val bitmap = snapshot(activity)
        save(bitmap, route)
        val colours = HashSet<Int>()
        for (y in 0 until bitmap.height step 8) for (x in 0 until bitmap.width step 8) colours += bitmap.getPixel(x, y)
        return colours.size <= 1
    }

    private fun snapshot(activity: MainActivity): Bitmap {
        val root = activity.window.decorView
        return Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }
    }

    private fun save(bitmap: Bitmap, route: String) {
        val file = File("target/screenshots/routes/" + route.substringBefore('?').replace('/', '_') + ".png")
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** Robolectric's WebView draws nothing: one that is shown and has loaded a page shows that page. */
    private fun webPage(view: View): String? = when {
        view is WebView -> if (view.isShown) shadowOf(view).lastLoadedUrl?.takeIf { it.isNotBlank() } else null
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webPage(view.getChildAt(it)) }
        else -> null
    }

    private fun Throwable.causes(): String =
        generateSequence(this) { it.cause }.joinToString(" <- ") { error ->
            val at = error.stackTrace.firstOrNull { frame -> libraries.none { frame.className.startsWith(it) } } ?: error.stackTrace.firstOrNull()
            "$error" + (at?.let { " at $it" } ?: "")
        }

    private companion object {
        /** Values for the routes' placeholders; any other placeholder gets "1". */
        val libraries = listOf("android", "kotlin", "java", "jdk.", "sun.", "org.koin.", "org.threeten.", "com.google.")
        val argumentValues = mapOf("showVerifyButton" to "true", "IS_SKIPPABLE" to "true", "SHOW_LEGAL" to "false")

        /** Route (up to its query) to what its screen waits for. */
        val needFlowState = mapOf(
            "orb-verification/operators-map" to "the operators map url, fetched from the backend",
            "gateKeeper" to "a gate: with none the screen draws nothing",
            "deposit" to "the deposit flow's step",
            "home/airdrops/details" to "the loaded airdrop (its icon resource is 0 before)",
            "screen/delete-profile-successful" to "the deletion's timestamp (empty before a deletion)",
        )
    }
}
