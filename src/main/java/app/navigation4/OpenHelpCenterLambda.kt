/*
 * Navigates to the support help center route when invoked.
 */
package app.navigation4

class OpenHelpCenterLambda(
    private val navigator: NavigationRouter
) {

    suspend operator fun invoke() {
        navigator.navigateTo("support/help-center")
    }
}
