package app.payment.event

import app.orb.verification.OrbVerificationState
import app.orb.verification.PrivacyRequirement

/** Reads the privacy requirements of an OrbVerificationState. */
val PrivacyRequirementsGetter = { orbVerificationState: OrbVerificationState -> orbVerificationState.privacyRequirements }

/** Returns an OrbVerificationState copy with the privacy requirements replaced. */
val PrivacyRequirementsSetter = { orbVerificationState: OrbVerificationState, value: List<PrivacyRequirement> ->
    orbVerificationState.copy(privacyRequirements = value)
}
