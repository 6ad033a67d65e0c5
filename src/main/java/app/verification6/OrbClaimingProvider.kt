/*
 * Yields Screen.OrbVerificationClaiming, which EmptyService picks when wldClaimingEnabled is true.
 */
package app.verification6

import analytics3.Screen

object OrbClaimingProvider : () -> OrbVerificationEffect {
    override fun invoke() = Screen.OrbVerificationClaiming
}
