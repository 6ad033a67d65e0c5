/*
 * Navigates to the web migration success route when invoked.
 */
package app.navigation4

class LorleLiaSuccessLambda(
    private val navigator: NavigationRouter
) {

    suspend operator fun invoke() {
        navigator.navigateTo("web-migration/web-migration-success")
    }
}
