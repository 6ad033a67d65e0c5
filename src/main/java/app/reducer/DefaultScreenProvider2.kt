package app.reducer

import app.backup.flow.NavigationAction

/**
 * Takes no input and returns the GoToLanbetor navigation action every time.
 */
internal object DefaultScreenProvider2 : () -> NavigationAction.GoToLanbetor {
    override fun invoke(): NavigationAction.GoToLanbetor = NavigationAction.GoToLanbetor
}
