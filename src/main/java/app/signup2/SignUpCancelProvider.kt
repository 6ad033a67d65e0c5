/*
 * Supplies the SignUpFailed navigation action, sent alongside every sign-up error.
 */
package app.signup2

import app.backup.flow.NavigationAction

internal object SignUpCancelProvider : () -> Any {
    override fun invoke(): Any {
        return NavigationAction.SignUpFailed
    }
}
