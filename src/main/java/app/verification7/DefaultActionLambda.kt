/*
 * Each call builds a new navigation action that goes to the status destination and clears the
 * previous QR code scanner route.
 */
package app.verification7

import app.backup.flow.NavigationAction
import app.navigation4.Route

internal object DefaultActionLambda : () -> NavigationAction {
    override fun invoke() =
        NavigationAction.NavigateAndClearPrevious(
            previous = Route.QrCodeScanner.instance,
            navigateTo = NavigationAction.GoToStatus
        )
}
