/*
 * Returns NavigationAction.GoToIntro on every call and keeps no state.
 */
package app.withdrawal

import app.backup.flow.NavigationAction

internal object LegalDetailsProvider : () -> NavigationAction {
    override fun invoke() = NavigationAction.GoToIntro
}
