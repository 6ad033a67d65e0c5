package app.support

import app.backup.flow.NavigationAction

/**
 * Yields GoToIntro; SupportCompositeReducer emits it for StartRequest.
 */
public object SupportEmptyLambda : Function0<NavigationAction.GoToIntro> {
    override fun invoke(): NavigationAction.GoToIntro = NavigationAction.GoToIntro
}
