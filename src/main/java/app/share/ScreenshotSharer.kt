/*
 * Saves a bitmap as a timestamped file in the app's private files directory, exposes it through a
 * FileProvider content URI, and wraps a send intent in a chooser. The chooser is handed to the
 * navigation handler for an external launch only if some activity on the device can resolve it.
 */
package app.share

import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.core.content.FileProvider
import app.navigation4.NavigationHandler
import app.sharing.Analytics
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

class ScreenshotSharer(
    private val application: Application,
    private val navHostControllerProvider: NavigationHandler
) : Analytics {

    override fun shareScreenshot(shareTitle: String, bitmap: Bitmap) {
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        // The millisecond timestamp keeps the names of successive shares apart, but two calls
        // within the same millisecond get the same path and the second overwrites the first.
        val path = application.filesDir.toString() + "/screenshot-" + System.currentTimeMillis() + ".jpg"
        val image = File(path).also {
            FileOutputStream(it).use { out ->
                val bos = ByteArrayOutputStream()
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos)
                out.write(bos.toByteArray())
            }
        }
        shareIntent.putExtra(
            Intent.EXTRA_STREAM,
            FileProvider.getUriForFile(application, "${application.packageName}.fileProvider", image)
        )
        shareIntent.type = "image/*"
        // Lets the receiving app read the content URI without needing storage permission.
        shareIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        val intent = Intent.createChooser(shareIntent, shareTitle).apply {
            // Android requires this flag when an activity is started from a non-Activity context.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        // If no activity resolves the chooser, the share is silently skipped, but the file stays
        // on disk.
        if (intent.resolveActivity(application.packageManager) != null) {
            navHostControllerProvider.navigateExternal("Share image") { intent }
        }
    }
}
