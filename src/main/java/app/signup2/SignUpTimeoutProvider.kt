/*
 * Supplies WalletCreated navigation, sent right after sign-up succeeds.
 */
package app.signup2

import app.backup.flow.NavigationAction

internal object SignUpTimeoutProvider : () -> Any {
    override fun invoke(): Any {
        return NavigationAction.WalletCreated
    }
}
