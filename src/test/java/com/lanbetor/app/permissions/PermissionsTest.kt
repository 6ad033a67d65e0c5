package com.lanbetor.app.permissions

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import app.permissions2.PermissionAction
import app.state2.AppState
import backend.BackendStandIn
import com.lanbetor.app.main.AppDriver
import com.lanbetor.app.main.AppStartRunner
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.reduxkotlin.Store
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowActivity
import permission.PermissionResult.PermissionStatus
import permission.PermissionResult.PermissionType

/**
 * A permission request the store sends (PermissionAction.RequestPermission, as the scanner, the
 * contacts and the map ask) reaches MainActivity's launcher and shows the system's request; the
 * user's answer comes back into the app state (the camera, granted; the location, refused, then granted).
 */
@RunWith(AppStartRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PermissionsTest {
    @Test
    fun permissionRequestsShowAndTheirAnswersReachTheState() {
        val app = AppDriver.start(standIn)
        try {
            app.awaitRoute("onboarding/welcome"); app.advance(2000) // the start's own permission check is in

            val store = GlobalContext.get().get<Store<AppState>>()
            val shadow = shadowOf(app.activity)
            fun answer(type: PermissionType, grant: Boolean, expected: PermissionStatus = if (grant) PermissionStatus.GRANTED else PermissionStatus.DENIED, status: () -> PermissionStatus) {
                store.dispatch(PermissionAction.RequestPermission(type, "test"))
                // The system's request (the activity started for its result); the answer comes back as the system sends it.
                var asked: ShadowActivity.IntentForResult? = null
                assertTrue(app.waitFor(10) { asked = asked ?: shadow.nextStartedActivityForResult; asked != null })
                val names = asked!!.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!
                assertTrue(type.permissionName in names)
                if (grant) shadowOf(app.activity.application).grantPermissions(type.permissionName)
                shadow.receiveResult(asked!!.intent, Activity.RESULT_OK, Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", intArrayOf(if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED)))
                app.waitFor(10) { status() == expected }
                assertEquals(expected, status())
            }
            val state = { store.getState().permissionState }
            answer(PermissionType.CAMERA, grant = true) { state().camera.result }
            // Location, as the orb map asks it: refused once (no rationale, never asked: taken as final), again (asked before), then granted.
            answer(PermissionType.GEO, grant = false, PermissionStatus.PERMA_DENIED) { state().geo.result }
            answer(PermissionType.GEO, grant = false) { state().geo.result }
            answer(PermissionType.GEO, grant = true) { state().geo.result }
        } finally { app.close() }
    }

    companion object {
        lateinit var standIn: BackendStandIn

        @BeforeClass @JvmStatic fun up() { standIn = AppDriver.standIn() }
        @AfterClass @JvmStatic fun down() = AppDriver.stop(standIn)
    }
}
