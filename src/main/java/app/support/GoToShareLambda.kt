/*
 * Stateless function object returning NavigationAction.GoToShare; SupportReducer emits it for
 * Confirm.
 */
package app.support

import app.backup.flow.NavigationAction

public object GoToShareLambda : Function0<NavigationAction.GoToShare> {
    override fun invoke(): NavigationAction.GoToShare = NavigationAction.GoToShare
}
