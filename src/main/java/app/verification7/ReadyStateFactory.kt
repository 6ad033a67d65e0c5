/*
 * Produces an OpenLink navigation action pointing to the native flow's redirect URI.
 */
package app.verification7

import app.backup.flow.NavigationAction
import verification.FlowType

class ReadyStateFactory(val state: FlowType.Native) : () -> NavigationAction {
    override fun invoke() = NavigationAction.OpenLink(state.redirectUri)
}
