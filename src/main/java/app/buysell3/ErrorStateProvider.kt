/*
 * Holds no state, and every call returns NavigationAction.GoToIntro.
 */
package app.buysell3

import app.backup.flow.NavigationAction

internal object ErrorStateProvider : () -> NavigationAction {

    override fun invoke() = NavigationAction.GoToIntro
}
