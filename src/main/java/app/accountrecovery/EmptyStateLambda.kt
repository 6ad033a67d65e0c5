/*
 * A zero-argument function object that always returns the stake navigation action.
 */
package app.accountrecovery

import app.backup.flow.NavigationAction

object EmptyStateLambda : Function0<NavigationAction.GoToStake> {
    override fun invoke(): NavigationAction.GoToStake = NavigationAction.GoToStake
}
