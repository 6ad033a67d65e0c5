/*
 * Holds no state, and every call returns NavigationAction.GoToIntro.
 */
package app.buysell3

import app.backup.flow.NavigationAction

internal object BuyAmountStateProvider : () -> NavigationAction {

    override fun invoke() = NavigationAction.GoToIntro
}
