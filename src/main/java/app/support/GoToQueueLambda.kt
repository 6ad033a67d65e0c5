/*
 * Stateless function object returning NavigationAction.GoToQueue; SupportReducer emits it for
 * Dismiss.
 */
package app.support

import app.backup.flow.NavigationAction
import effects.Effects

public object GoToQueueLambda : Function0<NavigationAction.GoToQueue> {
    override fun invoke(): NavigationAction.GoToQueue = NavigationAction.GoToQueue
}
