/*
 * Returns an intent for the system security settings screen; the context argument is not read.
 */
package app.navigation4

import android.content.Context
import android.content.Intent
import android.provider.Settings

object SecuritySettingsIntent : (Context) -> Intent {
    override fun invoke(context: Context): Intent {
        return Intent(Settings.ACTION_SECURITY_SETTINGS)
    }
}
