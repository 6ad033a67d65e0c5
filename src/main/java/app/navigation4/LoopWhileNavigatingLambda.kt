package app.navigation4

/**
 * Keeps popping modals until there is nothing left to pop.
 */
class LoopWhileNavigatingLambda(val navigator: NavigationRouter) :
    suspend () -> Unit {

    override suspend operator fun invoke() {
        // The loop ends at the first false from canGoBack, when nothing is left to pop.
        while (navigator.routes.canGoBack()) {
        }
    }
}
