/*
 * Returns NavigationAction.GoToIntro like BackToIntroLambda; SupportActionReducer emits it for
 * OpenIntro.
 */
package app.support

import app.backup.flow.NavigationAction

public object OpenIntroLambda : Function0<NavigationAction.GoToIntro> {
    override fun invoke(): NavigationAction.GoToIntro = NavigationAction.GoToIntro
}
