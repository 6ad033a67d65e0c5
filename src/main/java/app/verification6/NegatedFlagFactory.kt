/*
 * Builds the operators-map navigation action with the flag inverted, so true yields
 * GoToOperatorsMap(false).
 */
package app.verification6

import app.backup.flow.NavigationAction

class NegatedFlagFactory(
    private val showVerifyButton: Boolean
) : () -> NavigationAction {
    override fun invoke(): NavigationAction {
        return NavigationAction.GoToOperatorsMap(!showVerifyButton)
    }
}
