/*
 * Returns the GoToRegion navigation action; the object keeps no state.
 */
package airdrop.reward

import app.backup.flow.NavigationAction

internal object SuccessStateSupplier {
    operator fun invoke(): NavigationAction = NavigationAction.GoToRegion
}
