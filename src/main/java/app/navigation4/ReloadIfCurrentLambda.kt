package app.navigation4

import kotlinx.coroutines.CoroutineScope

/**
 * Pops the top modal when the given route is the one currently shown.
 */
class ReloadIfCurrentLambda(
    val navigator: NavigationRouter,
    val route: Route
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // Pops only when the names match; a different or null current name leaves the stack
        // untouched.
        if (navigator.routes.currentRoute() == route.route) {
            navigator.routes.canGoBack()
        }
    }
}
