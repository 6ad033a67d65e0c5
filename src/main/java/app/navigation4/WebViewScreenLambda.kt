/*
 * Sends target and the deep link web view route, carrying url, to navigateTo2 when invoked.
 */
package app.navigation4

import kotlinx.coroutines.CoroutineScope
import java.net.URLEncoder
import app.navigation4.ModalController.ModalKind

class WebViewScreenLambda(
    val navigator: NavigationRouter,
    val target: ModalKind,
    val url: String
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // Encoding keeps the url's own ? and & characters out of this route's query.
        navigator.navigateTo2(target, "deeplink-web-view-screen?url=" + URLEncoder.encode(url, "UTF-8"))
    }
}
