/*
 * Hands the given text to the navigator's dispatcher through forwardText when invoked.
 */
package app.navigation4

class ForwardTextLambda(
    private val navigator: NavigationRouter,
    private val text: String
) {
    suspend operator fun invoke() {
        navigator.dispatcher.forwardText(text)
    }
}
