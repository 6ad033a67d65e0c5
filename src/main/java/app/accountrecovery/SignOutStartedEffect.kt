/*
 * Zero-argument function object yielding PasswordCleared, dispatched when a password is confirmed.
 */
package app.accountrecovery

import accountrecovery.RecoveryAction

object SignOutStartedEffect : () -> Any {
    override fun invoke(): Any {
        return RecoveryAction.PasswordAction.PasswordCleared
    }
}
