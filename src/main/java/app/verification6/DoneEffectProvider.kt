/*
 * Supplies OrbVerificationEffect.DoneEffect on each invocation, as a stateless singleton function.
 */
package app.verification6

import app.orb.verification.OrbVerificationEffect

object DoneEffectProvider : () -> OrbVerificationEffect {
    override fun invoke(): OrbVerificationEffect = OrbVerificationEffect.DoneEffect
}
