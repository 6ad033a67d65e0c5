/*
 * Supplies NavigationAction.GoToFavourites as a no-argument function, passed to dispatch by
 * InitialStateProvider.
 */
package app.landing

import app.backup.flow.NavigationAction

object ViewModelSettingsProvider : Function0<Any> {
    override fun invoke() = NavigationAction.GoToFavourites
}
