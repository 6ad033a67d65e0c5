/*
 * Yields GoToGuide, dispatched right after the passed signal when no gate applies.
 */
package gatekeeper

import app.backup.flow.NavigationAction

internal object ReturnPrimaryEffect : () -> Any {
    override fun invoke() = NavigationAction.GoToGuide
}
