/*
 * Supplies the CloseSignUp navigation action each time it is invoked.
 */
package app.signup2

import app.backup.flow.NavigationAction

internal object SignUpIdleStateProvider : () -> Any {
    override fun invoke(): Any {
        return NavigationAction.CloseSignUp
    }
}
