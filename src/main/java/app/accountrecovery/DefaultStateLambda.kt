/*
 * A zero-argument function object that always returns the swap navigation action.
 */
package app.accountrecovery

import app.backup.flow.NavigationAction

object DefaultStateLambda : Function0<NavigationAction.GoToSwap> {
    override fun invoke(): NavigationAction.GoToSwap = NavigationAction.GoToSwap
}
