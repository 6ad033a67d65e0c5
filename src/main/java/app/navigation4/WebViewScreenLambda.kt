package app.navigation4

import mf0.e0_2
import app.navigation4.ModalKind

class WebViewScreenLambda(
    val navigator: NavigationRouter,
    val target: ModalKind,
    val url: String
) : suspend e0_2.() -> Unit {
    override suspend operator fun invoke(scope: e0_2) {
        // The url becomes the query value of the web view route.
        navigator.navigateTo2(target, "deeplink-web-view-screen?url=" + url)
    }
}
