/*
 * Opens the web view screen on the URL route argument, and a missing key gives an empty URL.
 */
package app.dialogs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.ui.screens.WebViewScreen

object UrlAction {
    @Composable
    operator fun invoke(p1: NavBackStackEntry) {
        val url = p1.arguments!!.getString("URL") ?: ""
        WebViewScreen(url)
    }

}
