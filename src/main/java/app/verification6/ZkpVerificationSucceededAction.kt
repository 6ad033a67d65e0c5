/*
 * Yields ScreenEvent.ScreenLearnMore, which ServiceGraph emits when verifyUserWIthZKP returns
 * Either.Right.
 */
package app.verification6

import app.orb.verification.ScreenEvent

object ZkpVerificationSucceededAction : () -> OrbVerificationEvent {
    override fun invoke() = ScreenEvent.ScreenLearnMore
}
