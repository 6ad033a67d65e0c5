/*
 * Zero-argument function object yielding GoToRewards, dispatched among the middleware's initial
 * effects.
 */
package app.accountrecovery

import app.backup.flow.NavigationAction

object LoggedInStatusEffect : () -> Any {
    override fun invoke(): Any {
        return NavigationAction.GoToRewards
    }
}
