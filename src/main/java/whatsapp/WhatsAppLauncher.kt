/*
 * Opens a WhatsApp chat by building a send link, wrapping it in a view intent and passing it to
 * the navigation handler only when some app can open it.
 */
package whatsapp

import android.app.Application
import android.content.Intent
import android.net.Uri
import app.navigation4.NavigationHandler
import preferences.PreferencesService
import java.net.URLEncoder

class WhatsAppLauncher(
    private val application: Application,
    private val navHostControllerProvider: NavigationHandler,
) : PreferencesService {
    override fun openChat(
        phoneNumber: String,
        message: String,
    ) {
        // The message is URL-encoded, so "a b" becomes "a+b", while the phone number is inserted
        // as given.
        val url =
            "https://api.whatsapp.com/send?phone=$phoneNumber&text=${URLEncoder.encode(message, "UTF-8")}"

        Intent(Intent.ACTION_VIEW).apply {
            val data = Uri.parse(url)
            setData(data)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // If no installed app handles the link, nothing happens and no error is raised.
            if (resolveActivity(application.packageManager) != null) {
                // The lambda hands the prepared intent over, not its Context receiver
                navHostControllerProvider.navigateExternal("Open WhatsApp chat") { this@apply }
            }
        }
    }
}
