package fcm

import android.provider.Settings
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Stand-in for Play services' push registration (the token request that Firebase Messaging's
 * `GmsRpc` sends to Play services for `FirebaseMessaging.getToken()`), which this host has not: a
 * Robolectric shadow (registered in robolectric.properties) answering with this device's
 * registration token, [token]; Firebase Messaging keeps it in its own store, as on a device.
 */
@Implements(className = "com.google.firebase.messaging.GmsRpc", isInAndroidSdk = false)
class FcmRegistrationStandIn {
    @Implementation
    fun getToken(): Task<String> = Tasks.forResult(token())

    companion object {
        /** This device's token: "fcm-" and its ANDROID_ID. */
        @JvmStatic
        fun token(): String = "fcm-" + Settings.Secure.getString(FirebaseApp.getInstance().applicationContext.contentResolver, Settings.Secure.ANDROID_ID)
    }
}
