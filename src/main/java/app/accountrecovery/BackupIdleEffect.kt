/*
 * Zero-argument function object that yields PasswordReset, for passing to Effects.dispatch.
 */
package app.accountrecovery

import accountrecovery.RecoveryAction

object BackupIdleEffect : () -> Any {
    override fun invoke(): Any {
        return RecoveryAction.PasswordAction.PasswordReset
    }
}
