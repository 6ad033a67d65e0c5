/*
 * Stateless function object returning NavigationAction.GoToAgent; SupportReducer emits it for
 * Start.
 */
package app.support

import app.backup.flow.NavigationAction
import effects.Effects

public object GoToAgentLambda : Function0<NavigationAction.GoToAgent> {
    override fun invoke(): NavigationAction.GoToAgent = NavigationAction.GoToAgent
}
