package app.verification6

import app.backup.flow.NavigationAction

/**
 * Opens the operators map with showVerifyButton set to false.
 */
object GoToOperatorsMapProvider : () -> OrbVerificationEffect {
    override fun invoke() = NavigationAction.GoToOperatorsMap(showVerifyButton = false)
}
