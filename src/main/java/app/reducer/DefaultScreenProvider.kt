/*
 * Takes no input and always returns the GoToRegion navigation action.
 */
package app.reducer

import app.backup.flow.NavigationAction

internal object DefaultScreenProvider : () -> NavigationAction.GoToRegion {
    override fun invoke() = NavigationAction.GoToRegion
}
