package app.reducer

import app.backup.flow.NavigationAction

/**
 * Takes no input and returns the GoToLanbetorVerify navigation action every time.
 */
internal object DefaultScreenProvider3 : () -> NavigationAction.GoToLanbetorVerify {
    override fun invoke(): NavigationAction.GoToLanbetorVerify = NavigationAction.GoToLanbetorVerify
}
