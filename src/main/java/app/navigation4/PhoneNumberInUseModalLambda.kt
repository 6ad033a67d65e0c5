/*
 * Opens the phone-number-already-in-use modal in the given modal kind, passing the restoreOld flag
 * as a query parameter.
 */
package app.navigation4

import app.navigation4.ModalController
import app.routing.RouteBuilder

class PhoneNumberInUseModalLambda(
    private val navigator: NavigationRouter,
    private val restoreOld: Boolean,
    private val context: ModalController.ModalKind
) {

    suspend operator fun invoke() {
       with(navigator) {
           // The flag becomes "true" or "false", so restoreOld false gives a route ending
           // "?restoreOld=false".
           val args = arrayOf(restoreOld.toString())
           navigateTo2(context, RouteBuilder.concat("modal/phone-number-already-in-use?restoreOld=", args[0]))
       }
    }
}
