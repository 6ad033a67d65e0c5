/*
 * Yields ScreenEvent.ScreenHelp, which ServiceGraph emits when isUserVerified reports true.
 */
package app.verification6

import app.orb.verification.ScreenEvent

object ZkpAlreadyVerifiedAction : () -> OrbVerificationEvent {
    override fun invoke() = ScreenEvent.ScreenHelp
}
