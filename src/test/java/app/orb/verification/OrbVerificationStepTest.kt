/*
 * Calls the verification step mappers as plain functions. Each is built from its input, a
 * VerificationStatus or a PrivacyEvent, and then invoked on a step or a list of requirements. The
 * tests check which results are new values and which are the untouched inputs returned as they
 * were. The second test feeds the acknowledge updater's output into the expand updater, so both
 * changes are checked together.
 */
package app.orb.verification

import app.verification4.VerificationStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

/**
 * A verification session that ends without a verified user turns the flow's step into an error
 * with the session's reason; a session still under way leaves the step alone. Consent events
 * change only the requirement they name.
 */
class OrbVerificationStepTest {

    @Test
    fun aSessionThatEndsUnverifiedTurnsTheStepIntoItsError() {
        // The starting step does not decide which error a finished session yields; ScanQr is used
        // for every status.
        val step = OrbVerificationValue.ScanQr

        assertEquals(
            OrbVerificationValue.Verify.Error(OrbVerificationValue.ErrorReason.UniqueFailed),
            StatusToStep(VerificationStatus.Expired)(step),
        )
        assertEquals(
            OrbVerificationValue.Verify.Error(OrbVerificationValue.ErrorReason.NotUnique),
            StatusToStep(VerificationStatus.Failed)(step),
        )
        assertEquals(
            OrbVerificationValue.Verify.Error(OrbVerificationValue.ErrorReason.Failed),
            StatusToStep(VerificationStatus.Completed)(step),
        )
        // Pending returns the very instance it was given, not an equal copy.
        assertSame(step, StatusToStep(VerificationStatus.Pending)(step))
    }

    @Test
    fun acceptingAConsentChangesOnlyThatRequirement() {
        val legalAge = PrivacyRequirement.LegalAge(1, isExpanded = true, isAccepted = false)
        val dataConsent = PrivacyRequirement.DataConsent(2, isExpanded = false, isAccepted = false)
        val irisDataTransfer = PrivacyRequirement.IrisDataTransfer(3, isExpanded = false, isAccepted = false)

        // Targets requirement id 2 only; ids 1 and 3 are passed in unchanged.
        val updated = RequirementAcknowledgeUpdater(
            PrivacyEvent.OnRequirementAcknowledgeStatusChanged(privacyRequirementId = 2, isAccepted = true)
        )(listOf(legalAge, dataConsent, irisDataTransfer))

        // Requirements whose id does not match stay the same instances; only the matching one is
        // replaced by a changed copy.
        assertSame(legalAge, updated[0])
        assertEquals(PrivacyRequirement.DataConsent(2, isExpanded = false, isAccepted = true), updated[1])
        assertSame(irisDataTransfer, updated[2])

        // Applied to the acknowledge updater's output, so the accepted DataConsent must survive
        // the expand change.
        val expanded = RequirementExpandUpdater(
            PrivacyEvent.OnRequirementExpandStatusChanged(privacyRequirementId = 1, isExpanded = false)
        )(updated)

        // Only isExpanded flips on id 1; its isAccepted stays false.
        assertEquals(PrivacyRequirement.LegalAge(1, isExpanded = false, isAccepted = false), expanded[0])
        assertSame(updated[1], expanded[1])
    }
}
