/*
 * Opens another app by package name, or its Play Store page, and returns whether navigation was
 * handed off. The intent is built, checked against the package manager, and only then passed to
 * the navigation handler, whose Boolean result is returned; an unresolvable intent is logged and
 * returns false.
 */
package app.external

import android.app.Application
import android.content.Intent
import android.net.Uri
import app.logging2.LogFormatter
import app.logging2.LogTag
import app.logging2.Logger2
import app.navigation4.NavigationHandler

internal class ExternalAppNavigator(
    private val application: Application,
    private val navHostControllerProvider: NavigationHandler,
    private val logger: Logger2,
) : SignatureFetcher {

    override fun openExternalApp(packageName: String, destinationDescription: String): Boolean {
        // Falls back to the Play Store page when the app is not installed.
        val launchIntent = application.packageManager.getLaunchIntentForPackage(packageName)
            ?: Intent(Intent.ACTION_VIEW).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                data = Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
            }

        // resolveActivity returns null when no activity matches the intent, for example when
        // nothing handles the store URL, so navigation is skipped.
        return if (launchIntent.resolveActivity(application.packageManager) != null) {
            navHostControllerProvider.navigateExternal(destinationDescription) { launchIntent }
        } else {
            logger.logVerbose(LogFormatter.format(LogTag.OpenExternalAppTag, "Failed to resolve activity for opening $packageName external app."))
            false
        }
    }
}
