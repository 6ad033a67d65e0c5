/*
 * Zero-argument function object yielding PasswordCleared, dispatched when a password is forgotten.
 */
package app.accountrecovery

import accountrecovery.RecoveryAction

object SignOutCompletedEffect : () -> Any {
    override fun invoke(): Any {
        return RecoveryAction.PasswordAction.PasswordCleared
    }
}
