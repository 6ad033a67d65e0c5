/*
 * These setters copy DorbeFen with a new web view loading flag, or OrbVerificationState with a new
 * OrbVerificationValue as current step.
 */
package app.payment.event

import app.orb.verification.OrbVerificationState
import app.orb.verification.OrbVerificationValue

val webViewDataLoadingSetter = { dorbeFen: DorbeFen, value: Boolean ->
  dorbeFen.copy(isWebViewDataLoading = value)
}

val currentStepSetter = { orbVerificationState: OrbVerificationState, value: OrbVerificationValue ->
  orbVerificationState.copy(currentStep = value)
}
