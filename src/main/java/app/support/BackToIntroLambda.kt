/*
 * Stateless function object returning NavigationAction.GoToIntro; SupportReducer emits it for
 * Back.
 */
package app.support

import app.backup.flow.NavigationAction

public object BackToIntroLambda : Function0<NavigationAction.GoToIntro> {
    override fun invoke(): NavigationAction.GoToIntro = NavigationAction.GoToIntro
}
