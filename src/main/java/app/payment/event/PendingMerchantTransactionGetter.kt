/*
 * Getters for DorbeFen's pending merchant transaction and, from a separate state type,
 * OrbVerificationState's privacy requirements.
 */
package app.payment.event

import app.orb.verification.OrbVerificationState

val pendingMerchantTransactionGetter = { dorbeFen: DorbeFen -> dorbeFen.pendingMerchantTransaction }

/**
 * Reads from OrbVerificationState, not from DorbeFen.
 */
val privacyRequirementsGetter = { orbVerificationState: OrbVerificationState -> orbVerificationState.privacyRequirements }
