package app.navigation4

import app.navigation4.ModalController.ModalKind
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * The navigator this package's navigation lambdas close over: it opens routes through [routes]
 * (the app's NavigationHandler) on [scope], the ui dispatcher, as ModalControllerImpl does.
 */
class NavigationRouter(val routes: NavigationHandler, val scope: CoroutineDispatcher) {

    /** Opens [route] on the ui dispatcher. */
    suspend fun navigateTo(route: String) {
        withContext(scope) { routes.navigate(route) }
    }

    /**
     * Opens [route]. How it is presented ([kind]) is decided by how the NavHost registers the
     * route, so the kind is not used here.
     */
    suspend fun navigateTo2(kind: ModalKind, route: String) = navigateTo(route)
}
