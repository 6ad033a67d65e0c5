/*
 * Supplies MultipleAccountsNotAllowed navigation for that sign-up API error.
 */
package app.signup2

import app.backup.flow.NavigationAction

internal object SignUpSecondaryProvider : () -> Any {
    override fun invoke(): Any {
        return NavigationAction.MultipleAccountsNotAllowed
    }
}
