/*
 * Singleton function object that returns NavigationAction.GoToTimeline every time it is invoked.
 */
package app.verification7

import app.backup.flow.NavigationAction

internal data object EmptyStateProvider2 : () -> NavigationAction.GoToTimeline {
	override fun invoke(): NavigationAction.GoToTimeline {
		return NavigationAction.GoToTimeline
	}
}
