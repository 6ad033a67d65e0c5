/*
 * Supplies RecoveryAction.Proceed each time it is invoked, with no inputs.
 */
package app.signup2

import accountrecovery.RecoveryAction

internal object SignUpEmptyProvider : () -> Any {
    override fun invoke(): Any {
        return RecoveryAction.Proceed
    }
}
