/*
 * Supplies NavigationAction.GoToSearch as an effect each time it is invoked.
 */
package app.verification6

import app.backup.flow.NavigationAction

object GoToSearchProvider : () -> OrbVerificationEffect {
    override fun invoke() = NavigationAction.GoToSearch
}
