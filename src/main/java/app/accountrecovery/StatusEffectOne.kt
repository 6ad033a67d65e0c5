/*
 * Zero-argument function object yielding the RestoreWalletPassword screen when the password is
 * hidden.
 */
package app.accountrecovery

import analytics3.Screen

object StatusEffectOne : () -> Any {
    override fun invoke(): Any {
        return Screen.RestoreWalletPassword
    }
}
