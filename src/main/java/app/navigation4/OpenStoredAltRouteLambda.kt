package app.navigation4

import app.navigation4.ModalPath

class OpenStoredAltRouteLambda(
    private val navigator: NavigationRouter
) {

    suspend operator fun invoke() {
        // The route is ModalPath.LorleLiaRoutes.path, with nothing appended to it.
        navigator.navigateTo(ModalPath.LorleLiaRoutes.path)
    }
}
