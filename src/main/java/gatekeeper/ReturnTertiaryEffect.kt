/*
 * Yields GoToIntro, which the reducer dispatches when the webview closes.
 */
package gatekeeper

import app.backup.flow.NavigationAction

internal object ReturnTertiaryEffect : () -> Any {
    override fun invoke() = NavigationAction.GoToIntro
}
