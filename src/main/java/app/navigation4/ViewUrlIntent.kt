/*
 * Builds a view intent for the stored url, parsing it into a Uri on each invocation.
 */
package app.navigation4

import android.content.Context
import android.content.Intent
import android.net.Uri

class ViewUrlIntent(val url: String) : (Context) -> Intent {
    override fun invoke(context: Context): Intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
}
