/*
 * Calls canGoBack on the routes only when a current route exists and starts with modal/; a null
 * route or any other route does nothing.
 */
package app.navigation4

class DismissModalIfOpenLambda(val navigator: NavigationRouter) :
    suspend () -> Unit {

    override suspend operator fun invoke() {
        val front: String? = navigator.routes.currentRoute()
        if (front != null) {
            if (front.startsWith("modal/")) {
                navigator.routes.canGoBack()
            }
        }
    }
}
