/*
 * Supplies NavigationAction.GoToTimeline wherever a no-argument function is expected.
 */
package app.verification6

import app.backup.flow.NavigationAction

object GoToTimelineLambda:()->NavigationAction{
	override fun invoke() = NavigationAction.GoToTimeline
}
