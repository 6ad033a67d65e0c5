package app.dialogs

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import app.ui.screens.WebViewScreen

object UrlAction : Function3<NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(p1: NavBackStackEntry, p2: Composer, p3: Int) {
        // A missing URL is passed on as an empty string, and a missing bundle throws.
        val url = p1.arguments!!.getString("URL") ?: ""
        // Compiled composable call: changed flags, composer, url
        WebViewScreen(0, p2, url)
    }

}
