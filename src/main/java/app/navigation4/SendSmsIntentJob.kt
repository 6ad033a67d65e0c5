/*
 * Hands the router an external navigation labelled "Native sms app", which builds an ACTION_SENDTO
 * intent for the smsto: URI.
 */
package app.navigation4

import android.content.Intent
import android.net.Uri

class SendSmsIntentJob(private val viewModel: NavigationRouter, private val smsNumber: String) {
    suspend operator fun invoke() {
        viewModel.routes.navigateExternal("Native sms app") {
            Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:$smsNumber"))
        }
    }
}
