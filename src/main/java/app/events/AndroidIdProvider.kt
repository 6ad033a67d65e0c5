/*
 * Reads the per-device ANDROID_ID string from secure settings through the injected ContentResolver
 * and returns it unchanged.
 */
package app.events

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.provider.Settings
import deviceid.ApiRequestFactory

@SuppressLint("HardwareIds")
class AndroidIdProvider(
    private val contentResolver: ContentResolver
) : ApiRequestFactory {
    override fun get(): String {
        return Settings.Secure.getString(
            contentResolver, Settings.Secure.ANDROID_ID,
        )
    }
}
