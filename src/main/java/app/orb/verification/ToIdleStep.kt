/*
 * Step transformer that ignores its input and always returns Verify.Idle.
 */
package app.orb.verification

object ToIdleStep : (OrbVerificationValue) -> OrbVerificationValue {
    override operator fun invoke(step: OrbVerificationValue): OrbVerificationValue {
        return OrbVerificationValue.Verify.Idle
    }
}
