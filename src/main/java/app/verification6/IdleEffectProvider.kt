/*
 * Returns the GoToIntro navigation action each time it is invoked.
 */
package app.verification6

import app.backup.flow.NavigationAction

object IdleEffectProvider : () -> NavigationAction {
    override fun invoke(): NavigationAction = NavigationAction.GoToIntro
}
