/*
 * Opens the external token details screen in the given modal kind, passing the token as the token
 * query parameter of the wallet-tokens route.
 */
package app.navigation4

import app.navigation4.ModalController
import app.routing.RouteBuilder

class ExternalTokenDetailsLambda(
    private val navigator: NavigationRouter,
    private val context: ModalController.ModalKind,
    private val token: String
) {

    suspend operator fun invoke() {
        with(navigator) {
            val args = arrayOf(token)
            // The token is the only query value, so a token of "abc" gives a route ending
            // "?token=abc".
            navigateTo2(context, RouteBuilder.concat("wallet-tokens/external-toke-details?token=", args[0]))
        }
    }
}
