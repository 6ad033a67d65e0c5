/*
 * Invoking passes the scope and the legal-requirements route to the router.
 */
package app.navigation4

import app.navigation4.ModalController.ModalKind as NavigationScope

/**
 * Navigate to legal requirements
 */
class LegalRequirementsNavigation(
    private val navigator: NavigationRouter,
    private val skippable: Boolean,
    private val scope: NavigationScope,
) {
    suspend operator fun invoke() {
        // The flag is written as true or false, for example isSkippable=false.
        val route = "lanbetor-trading-legal-requirements?isSkippable=$skippable"

        navigator.navigateTo2(scope, route)
    }
}
