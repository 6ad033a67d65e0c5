/*
 * Returns the GoToIntro navigation action; the object holds no state.
 */
package airdrop.reward

import app.backup.flow.NavigationAction

internal object IdleStateSupplier {
    operator fun invoke(): NavigationAction = NavigationAction.GoToIntro
}
