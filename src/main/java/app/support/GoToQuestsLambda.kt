/*
 * Stateless function object returning NavigationAction.GoToQuests; SupportActionReducer emits it
 * for OpenQuests.
 */
package app.support

import app.backup.flow.NavigationAction

public object GoToQuestsLambda : Function0<NavigationAction.GoToQuests> {
    override fun invoke(): NavigationAction.GoToQuests = NavigationAction.GoToQuests
}
