/*
 * Yields Screen.OrbVerificationCompleted, which EmptyService picks when wldClaimingEnabled is
 * false.
 */
package app.verification6

import analytics3.Screen

object OrbCompletedProvider : () -> OrbVerificationEffect {
    override fun invoke() = Screen.OrbVerificationCompleted
}
