/*
 * Yields ScreenEvent.ScreenOpenSettings, which ServiceGraph emits when verifyUserWIthZKP returns
 * Either.Left.
 */
package app.verification6

import app.orb.verification.ScreenEvent

object ZkpVerificationFailedAction : () -> OrbVerificationEvent {
    override fun invoke() = ScreenEvent.ScreenOpenSettings
}
