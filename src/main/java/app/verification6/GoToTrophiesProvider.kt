/*
 * Yields NavigationAction.GoToTrophies, which EmptyService emits when ScreenDismissOrb arrives.
 */
package app.verification6

import app.backup.flow.NavigationAction

object GoToTrophiesProvider : () -> OrbVerificationEffect {
    override fun invoke() = NavigationAction.GoToTrophies
}
