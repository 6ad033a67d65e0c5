package com.lanbetor.app.main

import android.Manifest
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Host stand-in: a device grants the manifest's normal (install-time) permissions when the app is
 * installed; Robolectric grants none. The dangerous ones (camera, contacts, location,
 * notifications) stay ungranted, as on a fresh install.
 */
object InstallTimePermissions {
    @JvmStatic
    fun grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.INTERNET,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.VIBRATE,
        )
    }
}
