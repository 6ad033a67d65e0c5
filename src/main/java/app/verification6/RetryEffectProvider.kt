/*
 * Supplies OrbVerificationEffect.RetryEffect on each invocation, as a stateless singleton.
 */
package app.verification6

import app.orb.verification.OrbVerificationEffect

object RetryEffectProvider : () -> OrbVerificationEffect {
    override fun invoke(): OrbVerificationEffect = OrbVerificationEffect.RetryEffect
}
