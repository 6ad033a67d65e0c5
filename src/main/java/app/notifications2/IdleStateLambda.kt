package app.notifications2

import app.backup.flow.NavigationAction

/**
 * Yields GoToPostcode when the reducer receives EnableLaterClicked.
 */
object IdleStateLambda : () -> Any {
    override fun invoke() = NavigationAction.GoToPostcode
}
