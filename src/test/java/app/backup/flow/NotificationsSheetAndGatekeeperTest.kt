package app.backup.flow

import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import app.navigation4.ModalPath
import app.navigation4.NavigationHandler
import app.navigation4.Route
import app.settings2.SettingsEvent
import app.state2.AppState
import com.lanbetor.app.main.AppStartRunner
import com.lanbetor.app.main.MainActivity
import notificationsettings.NotificationsPermaDenied
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.reduxkotlin.Store
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration
import zendesk.support.request.RequestActivity

/**
 * Actions the started app sends that the navigation middleware opens, dispatched to the app's store
 * as their senders dispatch them, with MainActivity shown: the notifications-disabled sheet (opened
 * when the permission is denied for good, as MainActivity reports it; its buttons as
 * HomeSettingsScreen sends them), the gatekeeper's pass (GatekeeperReducer's GoToGuide) and support tickets.
 */
@RunWith(AppStartRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NotificationsSheetAndGatekeeperTest {

    /** The sheet opens; its primary button starts the app's system settings; its close button closes it. */
    @Test
    fun notificationsDisabledSheetOpensSystemSettingsAndCloses() = shown { controller, store, routes ->
        val sheet = ModalPath.NotificationsDisabled.INSTANCE.path
        store.dispatch(NotificationsPermaDenied)
        advance(500, controller)
        assertEquals(sheet, routes.currentRoute())

        val activity = shadowOf(controller.get())
        while (activity.nextStartedActivity != null) Unit
        store.dispatch(SettingsEvent.ChangeNotificationSettings)
        advance(500, controller)
        val started = activity.nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started?.action)
        assertEquals(Uri.fromParts("package", controller.get().packageName, null), started?.data)

        store.dispatch(SettingsEvent.CloseNotificationsDisabledDialog)
        advance(500, controller)
        assertNotEquals(sheet, routes.currentRoute())
    }

    /** A pass with the gatekeeper screen away leaves the route; with it shown, the screen closes. */
    @Test
    fun gatekeeperPassClosesTheGatekeeperScreenOnly() = shown { controller, store, routes ->
        val before = routes.currentRoute()
        store.dispatch(NavigationAction.GoToGuide)
        advance(500, controller)
        assertEquals(before, routes.currentRoute())

        store.dispatch(NavigationAction.GoToHelp)
        advance(500, controller)
        assertEquals(Route.GateKeeper.instance.route, routes.currentRoute())
        store.dispatch(NavigationAction.GoToGuide)
        advance(500, controller)
        assertNotEquals(Route.GateKeeper.instance.route, routes.currentRoute())
    }

    /** A new ticket (the support screen's, the World ID tab banner's) and a listed ticket open the support provider's screen. */
    @Test
    fun supportTicketsOpenTheSupportScreen() = shown { controller, store, _ ->
        val activity = shadowOf(controller.get())
        while (activity.nextStartedActivity != null) Unit
        store.dispatch(NavigationAction.ShowNewSupportTicket("1.0", "0xabc", null, null, "DE", "", "device", listOf("risk_flag")))
        advance(500, controller)
        assertEquals(RequestActivity::class.java.name, activity.nextStartedActivity?.component?.className)
        store.dispatch(NavigationAction.ShowSupportTicket("request-1"))
        advance(500, controller)
        assertEquals(RequestActivity::class.java.name, activity.nextStartedActivity?.component?.className)
    }

    private fun shown(check: (ActivityController<MainActivity>, Store<AppState>, NavigationHandler) -> Unit) {
        ShadowChoreographer.setPaused(true)
        val controller = Robolectric.buildActivity(MainActivity::class.java).create().start().resume().visible()
        try {
            advance(1000, controller)
            val koin = GlobalContext.get()
            check(controller, koin.get(), koin.get())
        } finally {
            runCatching { controller.pause().stop().destroy() }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    /** Frames are drawn every 50 ms of clock, as a device draws them (see RoutesTest.advance). */
    private fun advance(millis: Long, controller: ActivityController<MainActivity>) {
        val root = controller.get().window.decorView
        val frame = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
        for (step in 0 until millis / 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (root.width > 0 && root.height > 0) root.draw(Canvas(frame))
        }
    }
}
