/*
 * Returns the device's Settings.Secure ANDROID_ID, read through the source's content resolver.
 */
package deviceid

import android.provider.Settings

class AndroidIdProvider(
    private val source: AndroidIdSource,
) : () -> String {
    override fun invoke(): String = Settings.Secure.getString(source.contentResolver, Settings.Secure.ANDROID_ID)
}
