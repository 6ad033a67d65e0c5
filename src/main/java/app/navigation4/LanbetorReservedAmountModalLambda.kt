/*
 * Opens the reserved-amount modal in the given modal kind, with the verification flag as the
 * isVerified query parameter.
 */
package app.navigation4

import app.navigation4.ModalController
import app.routing.RouteBuilder
import java.net.URLEncoder

class LanbetorReservedAmountModalLambda(
    private val navigator: NavigationRouter,
    private val isVerified: Boolean,
    private val context: ModalController.ModalKind
) {

    suspend operator fun invoke() {
        with(navigator) {
            // Boolean.toString gives only "true" or "false", and URL encoding leaves both
            // unchanged, so isVerified true yields a route ending "?isVerified=true".
            val args = arrayOf(isVerified.toString())
            // The query value is URL-encoded before it is appended to the route
            navigateTo2(
                context,
                RouteBuilder.concat("modal/lanbetor-reserved-amount-modal?isVerified=", URLEncoder.encode(args[0], "UTF-8"))
            )
        }
    }
}
