package com.lanbetor.app.permissions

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
import permission.PermissionResult.PermissionStatus
import permission.PermissionResult.PermissionType

/**
 * A permission request the store sends (PermissionAction.RequestPermission, as the scanner, the
 * contacts and the map ask) reaches MainActivity's launcher and shows the system's request; the
 * user's answer comes back into the app state (the camera, granted).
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
            fun answer(type: PermissionType, grant: Boolean, status: () -> PermissionStatus) {
                val before = shadow.lastRequestedPermission
                store.dispatch(PermissionAction.RequestPermission(type, "test"))
                assertTrue(app.waitFor(10) { shadow.lastRequestedPermission.let { it != null && it !== before && type.permissionName in it.requestedPermissions } })
                if (grant) shadowOf(app.activity.application).grantPermissions(type.permissionName)
                val request = shadow.lastRequestedPermission
                app.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                    intArrayOf(if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED))
                val expected = if (grant) PermissionStatus.GRANTED else PermissionStatus.DENIED
                app.waitFor(10) { status() == expected }
                assertEquals(expected, status())
            }
            val state = { store.getState().permissionState }
            answer(PermissionType.CAMERA, grant = true) { state().camera.result }
        } finally { app.close() }
    }

    companion object {
        lateinit var standIn: BackendStandIn

        @BeforeClass @JvmStatic fun up() { standIn = AppDriver.standIn() }
        @AfterClass @JvmStatic fun down() = AppDriver.stop(standIn)
    }
}
