/*
 * Zero-argument function object yielding SignedOutEvent, dispatched after the OTPSent sign-out.
 */
package app.accountrecovery

import app.accountrecovery.SignedOutEvent

object DefaultIoEffect : () -> Any {
    override fun invoke(): Any {
        return SignedOutEvent
    }
}
