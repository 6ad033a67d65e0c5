/*
 * Supplies NavigationAction.GoToSettingsHome as the effect each time it is invoked.
 */
package app.verification6

import app.backup.flow.NavigationAction

object SettingsHomeProvider : () -> OrbVerificationEffect {
    override fun invoke() = NavigationAction.GoToSettingsHome
}
