/*
 * Supplies AttestationFailed navigation, chosen for any AttestationError from sign-up.
 */
package app.signup2

import app.backup.flow.NavigationAction

internal object SignUpFailureProvider : () -> Any {
    override fun invoke(): Any {
        return NavigationAction.AttestationFailed
    }
}
