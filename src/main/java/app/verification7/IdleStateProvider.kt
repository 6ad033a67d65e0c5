/*
 * Supplies the Reset verification event each time it is invoked.
 */
package app.verification7

import verification.VerificationEvent

object IdleStateProvider : () -> VerificationEvent {
    override fun invoke() = VerificationEvent.Reset
}
