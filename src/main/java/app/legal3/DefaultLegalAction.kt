/*
 * Function object whose every invocation yields the GoToIntro navigation action.
 */
package app.legal3

import app.backup.flow.NavigationAction

object DefaultLegalAction : () -> NavigationAction {
    override fun invoke(): NavigationAction {
        return NavigationAction.GoToIntro
    }
}
