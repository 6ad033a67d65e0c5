/*
 * Supplies NavigationAction.GoToIntro as the result of a no-argument call.
 */
package app.buysell3

import app.backup.flow.NavigationAction

object EmptyAllowanceProvider : () -> Any {
    override fun invoke(): Any = NavigationAction.GoToIntro
}
