/*
 * Opens the user-unverified modal in the given modal kind, passing the airdrop id as the airdropId
 * query parameter.
 */
package app.navigation4

import app.navigation4.ModalController
import app.routing.RouteBuilder

class UserUnverifiedModalLambda(
    private val navigator: NavigationRouter,
    private val context: ModalController.ModalKind,
    private val airdropId: String
) {
    suspend operator fun invoke() {
        with(navigator) {
            val args = arrayOf(airdropId)
            // An airdropId of "42" gives a route ending "?airdropId=42".
            navigateTo2(context, RouteBuilder.concat("modal/user-unverified?airdropId=", args[0]))
        }
    }
}
