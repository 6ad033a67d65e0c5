/*
 * Produces GoToTimeline navigation; dispatched when the web view reports a ContactSupport action.
 */
package app.deposit

import app.backup.flow.NavigationAction

internal object NavigationSupplier : Function0<NavigationAction.GoToTimeline> {

  override operator fun invoke(): NavigationAction.GoToTimeline = NavigationAction.GoToTimeline
}
