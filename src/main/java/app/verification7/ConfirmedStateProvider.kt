/*
 * Singleton function object that always yields the NavigationAction.GoToRegion navigation action.
 */
package app.verification7

import app.backup.flow.NavigationAction

internal data object ConfirmedStateProvider : () -> NavigationAction.GoToRegion {
	override fun invoke(): NavigationAction.GoToRegion {
		return NavigationAction.GoToRegion
	}
}
