/*
 * A zero-argument function object that always returns the send navigation action.
 */
package app.accountrecovery

import app.backup.flow.NavigationAction

object IdleStateLambda : Function0<NavigationAction.GoToSend> {
    override fun invoke(): NavigationAction.GoToSend = NavigationAction.GoToSend
}
