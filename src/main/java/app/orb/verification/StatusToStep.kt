/*
 * Builds a step transformer from a verification status. Six statuses keep the caller's current
 * step, while Expired, Failed and Completed replace it with a Verify.Error that carries a fixed
 * reason.
 */
package app.orb.verification

import app.verification4.VerificationStatus

class StatusToStep(status: VerificationStatus) : (OrbVerificationValue) -> OrbVerificationValue {
    val status = status

    override operator fun invoke(step: OrbVerificationValue): OrbVerificationValue {
        // With no else branch, adding a VerificationStatus value breaks compilation until it is
        // mapped here.
        return when (status) {
            // These return the incoming step unchanged, so with Pending a Verify.Idle step stays
            // Verify.Idle.
            VerificationStatus.Started, VerificationStatus.Submitted, VerificationStatus.Approved, VerificationStatus.Rejected, VerificationStatus.Pending, VerificationStatus.Cancelled -> step
            VerificationStatus.Expired -> OrbVerificationValue.Verify.Error(
                reason = OrbVerificationValue.ErrorReason.UniqueFailed
            )
            VerificationStatus.Failed -> OrbVerificationValue.Verify.Error(
                reason = OrbVerificationValue.ErrorReason.NotUnique
            )
            VerificationStatus.Completed -> OrbVerificationValue.Verify.Error(
                reason = OrbVerificationValue.ErrorReason.Failed
            )
        }
    }
}
