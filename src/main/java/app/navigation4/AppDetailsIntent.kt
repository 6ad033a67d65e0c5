/*
 * Builds the Android intent for the application details settings screen, addressed to the calling
 * context's package.
 */
package app.navigation4

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/**
 * Opens the system settings page of this app.
 */
object AppDetailsIntent : (Context) -> Intent {
    override fun invoke(context: Context): Intent {
        // The URI has the package scheme, the package name as its body and no fragment.
        return Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", context.packageName, null)
        )
    }
}
