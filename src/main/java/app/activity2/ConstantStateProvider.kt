/*
 * Provider that always yields GoToIntro; DetailsActionHandler dispatches its shared instance when
 * BackClicked arrives.
 */
package app.activity2

import app.backup.flow.NavigationAction

class ConstantStateProvider : () -> NavigationAction {
    override fun invoke(): NavigationAction = NavigationAction.GoToIntro
    companion object {
        val instance = ConstantStateProvider()
    }
}
