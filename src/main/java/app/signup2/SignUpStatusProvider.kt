/*
 * Supplies the Continue navigation action each time it is invoked.
 */
package app.signup2

import app.backup.flow.NavigationAction

internal object SignUpStatusProvider : () -> Any {
    override fun invoke(): Any {
        return NavigationAction.Continue
    }
}
