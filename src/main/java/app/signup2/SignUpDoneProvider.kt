/*
 * Supplies RecoveryAction.Proceed, used once the profile flow reports Done.
 */
package app.signup2

import accountrecovery.RecoveryAction

internal object SignUpDoneProvider : () -> Any {
    override fun invoke(): Any {
        return RecoveryAction.Proceed
    }
}
