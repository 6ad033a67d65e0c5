/*
 * Supplies UserBlocked navigation, chosen when sign-up reports fraud detected.
 */
package app.signup2

import app.backup.flow.NavigationAction

internal object SignUpFraudProvider : () -> Any {
    override fun invoke(): Any {
        return NavigationAction.UserBlocked
    }
}
