/*
 * Supplies the CloseSignUp navigation action used when sign-up is dismissed.
 */
package app.signup2

import app.backup.flow.NavigationAction

internal object SignUpDefaultProvider : () -> Any {
    override fun invoke(): Any {
        return NavigationAction.CloseSignUp
    }
}
