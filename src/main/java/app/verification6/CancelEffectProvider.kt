/*
 * Supplies OrbVerificationEffect.CancelEffect on each invocation, as a stateless singleton
 * function object.
 */
package app.verification6

import app.orb.verification.OrbVerificationEffect

object CancelEffectProvider : () -> OrbVerificationEffect {
    override fun invoke(): OrbVerificationEffect = OrbVerificationEffect.CancelEffect
}
