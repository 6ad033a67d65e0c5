/*
 * Supplier that always yields the GoToIntro navigation action.
 */
package app.ui.factory

import app.backup.flow.NavigationAction

object LoadingStateProvider : () -> NavigationAction {
    override fun invoke(): NavigationAction = NavigationAction.GoToIntro
}
