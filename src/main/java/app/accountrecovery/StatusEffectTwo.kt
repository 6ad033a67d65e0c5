/*
 * Zero-argument function object yielding GoToIntro, dispatched when the OTP step is skipped.
 */
package app.accountrecovery

import app.backup.flow.NavigationAction

object StatusEffectTwo : () -> Any {
    override fun invoke(): Any {
        return NavigationAction.GoToIntro
    }
}
