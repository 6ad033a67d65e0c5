/*
 * Returns the GoToIntro navigation action whenever invoked, as a no-argument function.
 */
package app.cloudbackup2

import app.backup.flow.NavigationAction

object DefaultErrorState : () -> NavigationAction {
    override fun invoke(): NavigationAction {
        return NavigationAction.GoToIntro
    }
}
