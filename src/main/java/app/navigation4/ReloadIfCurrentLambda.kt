package app.navigation4

import mf0.e0_2

/**
 * Pops the top modal when the given route is the one currently shown.
 */
class ReloadIfCurrentLambda(
    val navigator: NavigationRouter,
    val route: Route
) : suspend e0_2.() -> Unit {
    override suspend operator fun invoke(scope: e0_2) {
        // Pops only when the names match; a different or null current name leaves the stack
        // untouched.
        if (navigator.routes.name == route.route) {
            navigator.routes.popModal()
        }
    }
}
