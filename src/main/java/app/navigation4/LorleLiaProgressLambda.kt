/*
 * Navigates to the web migration progress route when invoked.
 */
package app.navigation4

class LorleLiaProgressLambda(
    private val navigator: NavigationRouter
) {

    suspend operator fun invoke() {
        navigator.navigateTo("web-migration/migration-progress")
    }
}
