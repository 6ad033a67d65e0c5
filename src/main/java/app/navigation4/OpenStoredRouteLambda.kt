/*
 * Navigates to the path held by ModalPath.HelpRoutes when invoked, with nothing appended.
 */
package app.navigation4

import app.navigation4.ModalPath

class OpenStoredRouteLambda(
    private val navigator: NavigationRouter
) {

    suspend operator fun invoke() {
        navigator.navigateTo(ModalPath.HelpRoutes.path)
    }
}
